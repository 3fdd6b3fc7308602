/*
 * Quiz categories named by Chinese labels, each with a key and a value equal to key plus one.
 */
package com.privevik.answer.entity;

public enum TakePointType {

    新手专区(0,1),
    休闲模式(1,2),
    闯关模式(2,3),
    生活小常识(3,4),
    新冠专题(4,5),
    体育知识(6,7),
    电影知识(7,8),
    歇后语(8,9),
    数学专区(5,6),
    文学专区(9,10),
    天文地理(10,11);

    private int key;
    private int value;

    private TakePointType(int key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Looks a constant up by its exact name; an unknown name or null is caught and gives 0, which
     * no constant has as value. Example: "歇后语" gives 9.
     */
    public static int getValueByKey(String key) {
        try {
            return TakePointType.valueOf(key).getValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public int getKey() {
        return key;
    }

    /**
     * Enum constants are shared for the whole process, so a setter call changes that constant for
     * every caller.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }


}
