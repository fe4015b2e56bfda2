/*
 * Holds a user identifier, a name and seven numeric profile values, each with a getter and setter.
 * No constructor is declared, so every field starts null until it is assigned.
 */
package com.velverio.sleepwell.bean.request;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * 更新用户信息请求
 */
public class UpdateRequest extends BaseEntity {

    /**
     * Every numeric field here is a boxed Integer, so an unset field stays null and can be told
     * apart from an explicit 0. A caller that unboxes a getter result into an int gets a
     * NullPointerException when the field is null.
     */
    public Integer age;
    /**
     * This is an Integer that may be null, unlike the same-named primitive int in
     * UpdateUserCodeRequest, which always holds a number.
     */
    public Integer fatherInvatitionCode;
    public Integer gender;
    public Integer gradeId;
    public Integer height;
    public String name;
    public Integer targetStepNumber;
    /**
     * The only field besides name that is a String. Like the others, it has no null or format
     * check.
     */
    public String userUuid;
    public Integer weight;

    public Integer getAge() {
        return age;
    }

    public Integer getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public Integer getTargetStepNumber() {
        return targetStepNumber;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setFatherInvatitionCode(Integer fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetStepNumber(Integer targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
