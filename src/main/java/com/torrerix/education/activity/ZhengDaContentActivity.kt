/*
 * Hosts the fragment that ComponentApi.provideFragment returns for a URL passed in the intent,
 * placing it in the root view by the root view's id. If that extra is missing or blank, the
 * activity shows a toast and closes without loading anything.
 */
package com.torrerix.education.activity

import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.ComponentApi
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationActivityZhengDaContentBinding
import unnamed.StringCipher

class ZhengDaContentActivity : BaseActivity<EducationActivityZhengDaContentBinding>() {

    /**
     * Assigned in onViewInflate before any use.
     */
    private lateinit var tabUrl: String

    override fun createViewBinding(): EducationActivityZhengDaContentBinding {
        return EducationActivityZhengDaContentBinding.inflate(LayoutInflater.from(this))
    }

    override fun onViewInflate() {
        /* ---------------- 参数校验 ---------------- */
        tabUrl = intent.getStringExtra(StringCipher.encrypt(""))
            ?.takeIf { it.isNotBlank() }
            ?: run {
                Toast.makeText(
                    this,
                    StringCipher.encrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
                // Leaves onViewInflate at once, so no fragment transaction is started after
                // finish.
                return
            }

        /* ---------------- 加载 Fragment ---------------- */
        supportFragmentManager.beginTransaction()
            .replace(
                getBinding().root.id,          // 容器 id
                ComponentApi.provideFragment(tabUrl)
            )
            .commit()
    }
}
