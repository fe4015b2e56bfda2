package com.velverio.sleepwell.http.Exception;

/**
 * 登录过期
 */
public class TokenExpiredException extends RuntimeException {
}
