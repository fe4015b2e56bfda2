package com.velverio.sleepwell.http.download.httpdownload;

/***
 * 下载状态
 */
public enum DownState {
    START,      //初始

    DOWN,     //下载

    PAUSE,     //暂停

    STOP,   //停止

    ERROR,   //错误

    FINISH    //完成
}
