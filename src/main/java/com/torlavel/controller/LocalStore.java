/*
 * Holds one process-wide instance that screens can use to hand objects to each other in memory: a
 * Language, the key/value locale resources, a list of home-screen strings, a TaskDt list, a
 * SalePersons, a Task and an int position. Each field starts as null, or 0 for the position, and
 * changes only through its setter, so a getter returns whatever the last setter stored. Nothing is
 * saved or synchronized, so the values are lost when the process ends.
 */
package com.torlavel.controller;

import com.torlavel.home.model.Language;
import com.torlavel.home.model.LocaleResouceStringAppKeyValue;
import com.torlavel.home.model.SalePersons;
import com.torlavel.home.model.Task;
import com.torlavel.home.model.TaskDt;

import java.util.List;

public class LocalStore {

    /**
     * Built eagerly when the class loads; together with the private constructor, this makes it the
     * only instance, shared by every caller of getInstance.
     */
    private static LocalStore ourInstance = new LocalStore();
    private Language languageList = null;
    private LocaleResouceStringAppKeyValue localeLangauage=null;
    private Language language=null;
    private List<String> mainHomeScreen=null;
    private List<TaskDt>taskDtList=null;
    private SalePersons salePersons=null;
    private Task task=null;
    /**
     * Plain int, so callers that never call setPostion read 0, not an "unset" marker.
     */
    private int postion=0;

    /**
     * Always returns the same object, so a value set on one screen is seen by every later caller
     * until it is overwritten.
     */
    public static LocalStore getInstance() {
        return ourInstance;
    }

    private LocalStore() {
    }


    public Language getLanguageList() {
        return languageList;
    }

    public void setLanguageList(Language languageList) {
        this.languageList = languageList;
    }

    public List<String> getMainHomeScreen() {
        return mainHomeScreen;
    }

    public void setMainHomeScreen(List<String> mainHomeScreen) {
        this.mainHomeScreen = mainHomeScreen;
    }

    public LocaleResouceStringAppKeyValue getLocaleLangauage() {
        return localeLangauage;
    }

    public void setLocaleLangauage(LocaleResouceStringAppKeyValue localeLangauage) {
        this.localeLangauage = localeLangauage;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public List<TaskDt> getTaskDtList() {
        return taskDtList;
    }

    public void setTaskDtList(List<TaskDt> taskDtList) {
        this.taskDtList = taskDtList;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public SalePersons getSalePersons() {
        return salePersons;
    }

    public void setSalePersons(SalePersons salePersons) {
        this.salePersons = salePersons;
    }
}
