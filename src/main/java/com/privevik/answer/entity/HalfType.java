package com.privevik.answer.entity;

public enum HalfType {
    LEFT,RIGHT,TOP,BOTTOM,ALL

}
