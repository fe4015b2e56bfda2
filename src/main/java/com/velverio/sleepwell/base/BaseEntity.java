/*
 * Gives subclasses a toString that renders the object as JSON with Gson, and marks them
 * Serializable.
 */
package com.velverio.sleepwell.base;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
