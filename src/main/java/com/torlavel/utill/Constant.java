/*
 * Holds SPLASH_TIME, an implicitly public static final interface constant.
 */
package com.torlavel.utill;

public interface Constant {

   public long SPLASH_TIME = 3000;

}
