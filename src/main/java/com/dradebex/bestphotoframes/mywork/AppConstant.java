package com.dradebex.bestphotoframes.mywork;

public class AppConstant {
    // The chosen frame's drawable and its grid position
    public static int imgID;
    public static int imgGRIDid;
}
