/*
 * Holds an idiom id and name plus four character ids, in private fields with no accessors or
 * constructor.
 */
package com.privevik.answer.entity;

public class ComboIdiomBean {
    private long id;//成语id号码
    private String char1Name;//第一个字的唯一id
    private String char2Name;//第二个字的唯一id
    private String char3Name;//第三个字的唯一id
    private String char4Name;//第四个字的唯一id
    private String name;
}
