/*
 * IdiomBean holds one row as plain fields, with one getter and one setter per field and no logic
 * or checks. The full constructor takes the values in column order, id first. id is a boxed Long,
 * so it can be null, while the four counts and use_num are ints that start at 0.
 */
package com.privevik.answer.entity;

/**
 * One row of table "idiom": the idiom, how many other idioms share each of its four characters,
 * and the round in which it was last used.
 */
public class IdiomBean {
    private Long id;
    private String name;
    private int one;
    private int two;
    private int three;
    private int four;
    private int use_num;

    /**
     * The empty constructor leaves id and name null and every int at 0; the setters fill the
     * fields later.
     */
    public IdiomBean() {
    }

    /**
     * Each argument is stored as given, with no range check on the counts.
     */
    public IdiomBean(Long id, String name, int one, int two, int three, int four, int use_num) {
        this.id = id;
        this.name = name;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.use_num = use_num;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOne() {
        return one;
    }

    public void setOne(int one) {
        this.one = one;
    }

    public int getTwo() {
        return two;
    }

    public void setTwo(int two) {
        this.two = two;
    }

    public int getThree() {
        return three;
    }

    public void setThree(int three) {
        this.three = three;
    }

    public int getFour() {
        return four;
    }

    public void setFour(int four) {
        this.four = four;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }
}
