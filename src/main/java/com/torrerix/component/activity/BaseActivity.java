package com.torrerix.component.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity base: builds the view binding, shows its root, then hands over to the subclass.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {

    private VB binding;

    protected abstract VB createViewBinding();

    protected abstract void onViewInflate();

    protected VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        onViewInflate();
    }
}
