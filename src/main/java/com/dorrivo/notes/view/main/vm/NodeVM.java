/*
 * Supplies a new NodeBinding when createBinding is called. initData and release do nothing, so it
 * holds no state.
 */
package com.dorrivo.notes.view.main.vm;

import binding.NodeBinding;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

public class NodeVM extends BaseViewModel<NodeBinding> {

    @Override
    public void initData() {

    }

    @Override
    public NodeBinding createBinding() {
        return new NodeBinding();
    }

    @Override
    public void release() {

    }
}
