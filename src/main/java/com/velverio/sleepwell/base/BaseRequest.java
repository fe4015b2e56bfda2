package com.velverio.sleepwell.base;

/**
 * 请求req的entity
 */

public class BaseRequest extends BaseEntity {


}
