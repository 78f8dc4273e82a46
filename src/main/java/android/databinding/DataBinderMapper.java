/*
 * Routes every mapping call from a plain DataBinderMapper to one lazily created
 * DataBinderMapperImpl, while a subclass instance answers from its own overrides. Each public
 * method first checks delegates(); on a plain mapper it forwards to impl(), and otherwise it
 * returns the empty answer. The forwarded object is itself the subclass, so its own delegates() is
 * false and the chain stops after one hop.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The mapper that data binding 1.3.1 creates by name. The app's layouts are known to
 * com.dorronex.xblbook.DataBinderMapperImpl, a subclass: an instance of this class itself hands
 * every call to one instance of it. A subclass that does not override a method gets the answer for
 * no layouts.
 */
public class DataBinderMapper {
    /**
     * The manifest's minSdkVersion. ViewDataBinding reads it: at 14 or more, bindings are stored on
     * views under a tag id.
     */
    public static final int TARGET_MIN_SDK = 16;

    /**
     * Null until the first forwarded call, and it stays null on subclass instances, which never
     * reach impl().
     */
    private DataBinderMapper mImpl;

    public DataBinderMapper() {
    }

    private DataBinderMapper impl() {
        if (mImpl == null) {
            mImpl = new com.dorronex.xblbook.DataBinderMapperImpl();
        }
        return mImpl;
    }

    // Only a plain DataBinderMapper delegates: for the subclass itself impl() would recurse.
    private boolean delegates() {
        return getClass() == DataBinderMapper.class;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return delegates() ? impl().getDataBinder(bindingComponent, view, layoutId) : null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return delegates() ? impl().getDataBinder(bindingComponent, views, layoutId) : null;
    }

    public int getLayoutId(String tag) {
        // 0 stands for no layout id matching the tag.
        return delegates() ? impl().getLayoutId(tag) : 0;
    }

    public String convertBrIdToString(int id) {
        return delegates() ? impl().convertBrIdToString(id) : null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return delegates() ? impl().collectDependencies() : Collections.<DataBinderMapper>emptyList();
    }
}
