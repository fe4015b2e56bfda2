/*
 * Declares a BaseEntity subtype with no fields, so an instance carries nothing beyond its type.
 */
package com.velverio.sleepwell.bean.event;

import com.velverio.sleepwell.base.BaseEntity;

public class IsAppBackEvent extends BaseEntity {
}
