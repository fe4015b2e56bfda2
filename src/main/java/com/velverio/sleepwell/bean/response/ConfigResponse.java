/*
 * Bundles app-wide settings: a check value, a uuid, an ad percentage as a float, a list of
 * user-level entries, and five nested config objects for app update, new-user reward, step reward,
 * step scale and target step. Each nested type is declared here as a static class with no members.
 * The outer class exposes every field through a plain getter and setter.
 */
package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

import java.util.List;

public class ConfigResponse extends BaseEntity {

    public AppUpdateConfig appUpdateCfg;
    public String checkValue;
    /**
     * No range check is applied; the setter stores whatever float it is given, including negative
     * values or NaN.
     */
    public float idiomDisplayAdPercent;
    public NewUserRewardConfig newUserRewardCfg;
    public StepRewardConfig stepRewardCfg;
    public StepScaleConfig stepScaleCfg;
    public TargetStepConfig targetStepCfg;
    /**
     * Entries are typed as Object, so callers must cast them; a null list is stored and returned
     * as null.
     */
    public List<Object> userLevelConfigVOList;
    public String uuid;


    /**
     * Static nested, so instances need no enclosing ConfigResponse; the same holds for the four
     * classes below.
     */
    public static class AppUpdateConfig{

    }

    public static class NewUserRewardConfig{

    }

    public static class StepRewardConfig{

    }

    public static class StepScaleConfig{

    }

    public static class TargetStepConfig{

    }

    public AppUpdateConfig getAppUpdateCfg() {
        return appUpdateCfg;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public float getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent;
    }

    public NewUserRewardConfig getNewUserRewardCfg() {
        return newUserRewardCfg;
    }

    public StepRewardConfig getStepRewardCfg() {
        return stepRewardCfg;
    }

    public StepScaleConfig getStepScaleCfg() {
        return stepScaleCfg;
    }

    public TargetStepConfig getTargetStepCfg() {
        return targetStepCfg;
    }

    public List<Object> getUserLevelConfigVOList() {
        return userLevelConfigVOList;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppUpdateCfg(AppUpdateConfig appUpdateCfg) {
        this.appUpdateCfg = appUpdateCfg;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public void setIdiomDisplayAdPercent(float idiomDisplayAdPercent) {
        this.idiomDisplayAdPercent = idiomDisplayAdPercent;
    }

    public void setNewUserRewardCfg(NewUserRewardConfig newUserRewardCfg) {
        this.newUserRewardCfg = newUserRewardCfg;
    }

    public void setStepRewardCfg(StepRewardConfig stepRewardCfg) {
        this.stepRewardCfg = stepRewardCfg;
    }

    public void setStepScaleCfg(StepScaleConfig stepScaleCfg) {
        this.stepScaleCfg = stepScaleCfg;
    }

    public void setTargetStepCfg(TargetStepConfig targetStepCfg) {
        this.targetStepCfg = targetStepCfg;
    }

    public void setUserLevelConfigVOList(List<Object> userLevelConfigVOList) {
        this.userLevelConfigVOList = userLevelConfigVOList;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
