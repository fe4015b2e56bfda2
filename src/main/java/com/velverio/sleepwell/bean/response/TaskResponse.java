package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * One task of the task list an install task answers with. Nothing reads its fields.
 */
public class TaskResponse extends BaseEntity {
}
