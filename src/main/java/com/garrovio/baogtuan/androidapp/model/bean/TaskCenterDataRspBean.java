/*
 * Describes a task center payload that names itself as BaseModel's type argument. It bundles
 * sign-in counts, a seven-slot SignSettingsBean, three corner marker strings, three lists of
 * TaskBean and a TaskRuleBean. Some values sit in public fields and are read and written directly:
 * allDayNum, the corner strings of SignSettingsBean, TaskBean.rewardRecordId and both TaskRuleBean
 * fields. The rest go through getters and setters. The nested classes are static, so they can be
 * built without an enclosing instance, and fields never filled stay at Java defaults: null for
 * objects and lists, 0 for ints.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

public class TaskCenterDataRspBean extends BaseModel<TaskCenterDataRspBean> {
    /**
     * Public, with no getter or setter, so it is read by field access, unlike dayNum below.
     */
    public int allDayNum;   //累计签到

    /**
     * These accessors come before the fields they use; Java allows this because the order of
     * declarations inside a class does not matter to method bodies.
     */
    public TaskRuleBean getTaskRule() {
        return taskRule;
    }

    public void setTaskRule(TaskRuleBean taskRule) {
        this.taskRule = taskRule;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    /**
     * Kept apart from allDayNum; the class does nothing to keep the two counts consistent, and
     * each simply holds whatever was set.
     */
    private int dayNum;
    /**
     * Null until set, so callers must check it before reading any of the seven slots.
     */
    private SignSettingsBean signSettings;
    /**
     * Three parallel strings numbered 1 to 3 rather than a list, so adding a fourth means a new
     * field and a new accessor pair.
     */
    private String cornerMarker1;
    private String cornerMarker2;
    private String cornerMarker3;
    /**
     * All three lists hold the same TaskBean class; each getter returns the stored list itself
     * rather than a copy, and a list that was never set stays null.
     */
    private List<TaskBean> taskNewer;
    private List<TaskBean> taskRegular;
    private List<TaskBean> taskTimeLimit;
    //赚积分规则
    private TaskRuleBean taskRule;


    public SignSettingsBean getSignSettings() {
        return signSettings;
    }

    public void setSignSettings(SignSettingsBean signSettings) {
        this.signSettings = signSettings;
    }

    public String getCornerMarker1() {
        return cornerMarker1;
    }

    public void setCornerMarker1(String cornerMarker1) {
        this.cornerMarker1 = cornerMarker1;
    }

    public String getCornerMarker2() {
        return cornerMarker2;
    }

    public void setCornerMarker2(String cornerMarker2) {
        this.cornerMarker2 = cornerMarker2;
    }

    public String getCornerMarker3() {
        return cornerMarker3;
    }

    public void setCornerMarker3(String cornerMarker3) {
        this.cornerMarker3 = cornerMarker3;
    }

    public List<TaskBean> getTaskNewer() {
        return taskNewer;
    }

    public void setTaskNewer(List<TaskBean> taskNewer) {
        this.taskNewer = taskNewer;
    }

    public List<TaskBean> getTaskRegular() {
        return taskRegular;
    }

    public void setTaskRegular(List<TaskBean> taskRegular) {
        this.taskRegular = taskRegular;
    }

    public List<TaskBean> getTaskTimeLimit() {
        return taskTimeLimit;
    }

    public void setTaskTimeLimit(List<TaskBean> taskTimeLimit) {
        this.taskTimeLimit = taskTimeLimit;
    }

    /**
     * Holds seven numbered slots, each made of name, type, content and number plus a public corner
     * string. For example, slot 3 is name3, type3, content3, number3 and corner3. Code that walks
     * the slots must name each field, as there is no array or index accessor.
     */
    public static class SignSettingsBean {

        /**
         * id is the only field of this class not tied to a slot number.
         */
        private String id;
        private String name1;
        /**
         * The typeN and numberN ints default to 0 when never set, so an absent slot cannot be told
         * from one set to 0 by these fields alone.
         */
        private int type1;
        private String content1;
        private int number1;
        private String name2;
        private int type2;
        private String content2;
        private int number2;
        private String name3;
        private int type3;
        private String content3;
        private int number3;
        private String name4;
        private int type4;
        private String content4;
        private int number4;
        private String name5;
        private int type5;
        private String content5;
        private int number5;
        private String name6;
        private int type6;
        private String content6;
        private int number6;
        private String name7;
        private int type7;
        private String content7;
        private int number7;
        /**
         * The corner strings are public; corner3 and corner7 also have accessors, while corner1,
         * corner2, corner4, corner5 and corner6 are reached only through the fields themselves.
         */
        public String corner1;
        public String corner2;
        public String corner3;
        public String corner4;
        public String corner5;
        public String corner6;
        public String corner7;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public int getType1() {
            return type1;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public int getNumber1() {
            return number1;
        }

        public void setNumber1(int number1) {
            this.number1 = number1;
        }

        public String getName2() {
            return name2;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public int getType2() {
            return type2;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public int getNumber2() {
            return number2;
        }

        public void setNumber2(int number2) {
            this.number2 = number2;
        }

        public String getName3() {
            return name3;
        }

        public void setName3(String name3) {
            this.name3 = name3;
        }

        public int getType3() {
            return type3;
        }

        public void setType3(int type3) {
            this.type3 = type3;
        }

        public String getContent3() {
            return content3;
        }

        public void setContent3(String content3) {
            this.content3 = content3;
        }

        public int getNumber3() {
            return number3;
        }

        public void setNumber3(int number3) {
            this.number3 = number3;
        }

        public String getName4() {
            return name4;
        }

        public void setName4(String name4) {
            this.name4 = name4;
        }

        public int getType4() {
            return type4;
        }

        public void setType4(int type4) {
            this.type4 = type4;
        }

        public String getContent4() {
            return content4;
        }

        public void setContent4(String content4) {
            this.content4 = content4;
        }

        public int getNumber4() {
            return number4;
        }

        public void setNumber4(int number4) {
            this.number4 = number4;
        }

        public String getName5() {
            return name5;
        }

        public void setName5(String name5) {
            this.name5 = name5;
        }

        public int getType5() {
            return type5;
        }

        public void setType5(int type5) {
            this.type5 = type5;
        }

        public String getContent5() {
            return content5;
        }

        public void setContent5(String content5) {
            this.content5 = content5;
        }

        public int getNumber5() {
            return number5;
        }

        public void setNumber5(int number5) {
            this.number5 = number5;
        }

        public String getName6() {
            return name6;
        }

        public void setName6(String name6) {
            this.name6 = name6;
        }

        public int getType6() {
            return type6;
        }

        public void setType6(int type6) {
            this.type6 = type6;
        }

        public String getContent6() {
            return content6;
        }

        public void setContent6(String content6) {
            this.content6 = content6;
        }

        public int getNumber6() {
            return number6;
        }

        public void setNumber6(int number6) {
            this.number6 = number6;
        }

        public String getName7() {
            return name7;
        }

        public void setName7(String name7) {
            this.name7 = name7;
        }

        public int getType7() {
            return type7;
        }

        public void setType7(int type7) {
            this.type7 = type7;
        }

        public String getContent7() {
            return content7;
        }

        public void setContent7(String content7) {
            this.content7 = content7;
        }

        public int getNumber7() {
            return number7;
        }

        public void setNumber7(int number7) {
            this.number7 = number7;
        }


        public String getCorner3() {
            return corner3;
        }

        public void setCorner3(String corner3) {
            this.corner3 = corner3;
        }

        public String getCorner7() {
            return corner7;
        }

        public void setCorner7(String corner7) {
            this.corner7 = corner7;
        }
    }

    /**
     * One task entry, used by all three task lists of the outer class; status and number are ints
     * that read 0 when absent.
     */
    public static class TaskBean {

        private String relateId;
        private String id;
        private String type;
        private String name;
        private String img;
        private int number;
        /**
         * Public with no accessor, unlike its neighbours, so it is read and written as a field.
         */
        public String rewardRecordId;
        private int status;
        /**
         * jumpTo is a plain String here, whereas SetInterestRsp and PushInfoModel use
         * AuthCodeLoginRsp.JumpToBean for their fields of that name.
         */
        private String jumpTo;
        /**
         * progress is held as a String rather than a number, so arithmetic on it needs parsing
         * first.
         */
        private String progress;

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getJumpTo() {
            return jumpTo;
        }

        public void setJumpTo(String jumpTo) {
            this.jumpTo = jumpTo;
        }
    }

    /**
     * Holds two public strings with no accessors; the outer taskRule is null until set, so reading
     * these fields needs that check first.
     */
    public static class TaskRuleBean {

        public String jumpTo;
        public String helperId;
    }
}
