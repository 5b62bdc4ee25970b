/*
 * Declares an empty model class with no fields, mappings or methods.
 */
package com.torlavel.home.model;

public class HrbModelData {

}
