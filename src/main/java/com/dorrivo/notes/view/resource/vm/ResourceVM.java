/*
 * Holds one resource list type and its sort order, loads that list from ResourceRepository and
 * publishes it as LiveData. readArguments sets resourceType from the bundle before init runs. init
 * reads the current user's saved sort order for that type, publishes it on orderTypeLive and then
 * loads the list. Each load result is wrapped in a ResourceListData and set on resourceListLive.
 */
package com.dorrivo.notes.view.resource.vm;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.repository.ResourceRepository;
import app.ui2.ObjectCache;

import account.UserManager;

import entity.ResourceListData;

import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;

import model.ResourceModel;

/**
 * 图片、视频、音频、文件 等模块公共VM
 */
public class ResourceVM extends BaseViewModel<ResourceModel> {

    public static final String KEY_TYPE = "type";
    public MutableLiveData<ResourceListData> resourceListLive = new MutableLiveData<>();
    public MutableLiveData<Integer> orderTypeLive = new MutableLiveData<>();
    /**
     * Stays "image" if readArguments is never called.
     */
    public String resourceType = "image";
    public int orderType = 0;// 排序
    @Override
    public ResourceModel createRepository() {
        return new ResourceModel();
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // The cache key is the user id plus a suffix for the type. Any type other than video,
        // audio or image, including "file", uses the FILE key, and a missing entry yields 0.
        if ("video".equals(resourceType)) {//视频
            orderType = (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_VIDEO", 0);
        } else if ("audio".equals(resourceType)) {
            orderType = (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_AUDIO", 0);
        } else if ("image".equals(resourceType)) {
            orderType = (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_PIC", 0);
        } else {
            orderType = (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_FILE", 0);
        }
        orderTypeLive.setValue(orderType);
        loadResources();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // If the bundle has no type string, resourceType becomes null; init then takes the else
        // branch, because equals on a string literal accepts null.
        resourceType = savedInstanceState.getString(KEY_TYPE);
    }

    public void loadResources() {
        // Uses the current orderType, so callers change orderType first and then call this again
        // to reload in the new order.
        ResourceRepository.getInstance().loadByType(resourceType, orderType, this::postResourceList);
    }

    /**
     * 发送通知刷新列表
     */
    private void postResourceList(List list) throws Throwable {
        ResourceListData data = new ResourceListData();
        data.setList(list);
        resourceListLive.setValue(data);
    }

    public int getOrderType() {
        return orderType;
    }
}
