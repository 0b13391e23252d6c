/*
 * Base activity that builds its view binding and view model lazily from the concrete class's type
 * arguments. onCreate then runs the page setup in a fixed order: route injection, content view,
 * initView, initLiveDataObserve, initData, and finally the status bar style. Both getters cache
 * their result, so each reflective lookup happens once per activity instance.
 */
package cn.ralsavo.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.ParameterizedType;

/**
 * Activity基类：ViewBinding 与 ViewModel 都由泛型参数反射创建
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity
        implements BaseInit<VB> {
    private VB mBinding;
    private VM mViewModel;

    @SuppressWarnings("unchecked")
    protected VB getMBinding() {
        if (mBinding == null) {
            // Works only when the concrete activity directly extends this class.
            Class<VB> clazz = (Class<VB>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            try {
                // This calls the static inflate(LayoutInflater) that generated binding classes
                // provide.
                mBinding = (VB) clazz.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked, so a wrong type argument makes
                // onCreate fail rather than return a null binding.
                throw new IllegalStateException(e);
            }
        }
        return mBinding;
    }

    @SuppressWarnings("unchecked")
    protected VM getMViewModel() {
        if (mViewModel == null) {
            Class<VM> clazz = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            // The provider is scoped to this activity, so the same view model instance survives
            // configuration changes.
            mViewModel = new ViewModelProvider(this).get(clazz);
        }
        return mViewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the setup steps, so fields filled from route extras are ready when
        // initView and initData use them.
        ARouter.getInstance().inject(this);
        setContentView(getMBinding().getRoot());

        // initView is declared as an extension on the binding, so from Java the binding is passed
        // as its first argument.
        initView(getMBinding());
        initLiveDataObserve();
        initData();
        setStatusBarStyle();
    }

    /**
     * 设置状态栏样式
     * 默认全透明，深色模式
     */
    public void setStatusBarStyle() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucent(this, 0);
    }
}
