/*
 * Holds the app-wide configuration in one singleton and turns URL strings into either activity
 * launches or Fragment instances. init copies a ParamsBuilder into the mutable fields and then
 * sets up GameNetSdk. Those fields are shared state that getHost reads, so they only hold the
 * builder's values after init has run. jumpToPage sends URLs it does not handle itself to
 * jumpToActivity, which starts an Intent by prefix. provideFragment builds fragments by
 * reflection, using getFragmentClassName to turn a host into a class name through a fixed chain of
 * per-module lookups.
 */
package com.torrerix.component

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.const_.PageType
import com.torrerix.component.data.JsonAdapterBean
import com.torrerix.component.fragment.MineFragment
import com.branevan.game.utils.net.GameNetSdk
import unnamed.StringCipher

/**
 * A single global instance, so any caller that writes these fields, directly or through init,
 * changes them for every later reader.
 */
object ComponentApi {

    /**
     * APP的产品id
     */
    var productId: String = ""
    /**
     * 渠道标识
     */
    var channel: String = ""
    /**
     * true：使用测试环境域名，false：使用正式环境的域名
     */
    var isTest: Boolean = true
    /**
     * 是否开启日志，默认开启
     */
    var enableLog: Boolean = true
    /**
     * 设备id
     */
    var deviceId: String = ""
    /**
     * 测试环境使用的域名
     */
    var testDomain: String = ""
    /**
     * 线上环境使用的域名
     */
    var releaseDomain: String = ""

    /**
     * baby创建的Fragment页面
     */
    private fun getBabyFragmentClassName(name: String): String {
        val prefix = StringCipher.encrypt("")
        val rest = StringCipher.encrypt("")
        // The prefix is stripped before matching, but removePrefix returns the name unchanged when
        // it does not start with the prefix, so a bare name can match too. A blank result means
        // "not found" to getFragmentClassName.
        val clsName = when (name.removePrefix(prefix)) {
            StringCipher.encrypt("") -> {
                // Each match joins the shared leading part in rest with a suffix for that case,
                // giving a full class name for reflection.
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            else -> {
                ""
            }
        }
        return clsName
    }

    /**
     * calendar创建的Fragment页面
     */
    private fun getCalendarFragmentClassName(name: String): String {
        val prefix = StringCipher.encrypt("")
        val rest = StringCipher.encrypt("")
        // removePrefix is run again for each comparison. The result is the same as a when over the
        // stripped name, and it falls back to "" when neither case matches.
        return if (name.removePrefix(prefix) == StringCipher.encrypt("")) {
            rest + StringCipher.encrypt("")
        } else if (name.removePrefix(prefix) == StringCipher.encrypt("")) {
            rest + StringCipher.encrypt("")
        } else ""
    }

    /**
     * camera创建的Fragment页面
     */
    private fun getCameraFragmentClassName(name: String): String {
        // Unlike the other lookups, each branch joins its own two StringCipher values instead of
        // reusing a shared rest.
        val clsName = when (name.removePrefix(StringCipher.encrypt(""))) {
            StringCipher.encrypt("") -> {
                StringCipher.encrypt("") + StringCipher.encrypt("")
            }
            StringCipher.encrypt("") -> {
                StringCipher.encrypt("") + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                StringCipher.encrypt("") + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                StringCipher.encrypt("") + StringCipher.encrypt("")
            }

            else -> {
                ""
            }
        }
        return clsName
    }

    /**
     * education创建的Fragment页面
     */
    private fun getEducationFragmentClassName(name: String): String {
        StringCipher.encrypt("")
        val clsName = when (name.removePrefix(StringCipher.encrypt(""))) {
            else -> {
                ""
            }
        }
        return clsName
    }

    /**
     * tool创建的Fragment页面
     */
    private fun getToolFragmentClassName(name: String): String {
        StringCipher.encrypt("")
        val clsName = when (name.removePrefix(StringCipher.encrypt(""))) {
            else -> {
                ""
            }
        }
        return clsName
    }

    /**
     * 位置相关
     *  location
     */
    private fun getLocationFragmentClassName(name: String): String {
        val prefix = StringCipher.encrypt("")
        val rest = StringCipher.encrypt("")
        // Only one name is recognised here. Any other name gives "", which lets the chain go on to
        // the final fallback.
        return if (name.removePrefix(prefix) == StringCipher.encrypt(""))
            rest + StringCipher.encrypt("")
        else ""
    }

    /**
     * 专有场景
     */
    private fun getSpecialFragmentClassName(name: String): String {
        // A match returns one StringCipher value as the whole class name, with nothing joined onto
        // it.
        return if (name.removePrefix(StringCipher.encrypt("")) == StringCipher.encrypt(""))
            StringCipher.encrypt("")
        else ""
    }

    /**
     * traffic创建的Fragment页面
     */
    private fun getTrafficFragmentClassName(name: String): String {
        val prefix = StringCipher.encrypt("")
        val rest = StringCipher.encrypt("")
        // Ten names map to class names under the same rest. Anything else falls through to "".
        return when (name.removePrefix(prefix)) {
            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            StringCipher.encrypt("") -> {
                rest + StringCipher.encrypt("")
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 依次在各模块中查找页面类名，都找不到时拼接默认前缀
     */
    private fun getFragmentClassName(name: String): String {
        // Lookups run in a fixed order: baby, education, tool, traffic, special, calendar, camera,
        // location. The first non-blank result wins, so if two lookups both accept a name, the
        // earlier one decides. isBlank also treats a whitespace-only result as not found.
        var clsName = getBabyFragmentClassName(name)
        if (clsName.isBlank()) {
            clsName = getEducationFragmentClassName(name)
            if (clsName.isBlank()) {
                clsName = getToolFragmentClassName(name)
                if (clsName.isBlank()) {
                    clsName = getTrafficFragmentClassName(name)
                    if (clsName.isBlank()) {
                        clsName = getSpecialFragmentClassName(name)
                        if (clsName.isBlank()) {
                            clsName = getCalendarFragmentClassName(name)
                            if (clsName.isBlank()) {
                                clsName = getCameraFragmentClassName(name)
                                if (clsName.isBlank()) {
                                    clsName = getLocationFragmentClassName(name)
                                    if (clsName.isBlank()) {
                                        // Fallback when no lookup matches: a fixed prefix is
                                        // joined to the raw name, not the stripped one, so any
                                        // host produces some class name even if no such class
                                        // exists.
                                        clsName = StringCipher.encrypt("") + name
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return clsName
    }

    /**
     * All seven fields are assigned before initNet, because initNet reads enableLog. Calling init
     * again overwrites every field and calls GameNetSdk.init again.
     */
    fun init(paramsBuilder: ParamsBuilder) {
        this.productId = paramsBuilder.productId
        this.channel = paramsBuilder.channel
        this.isTest = paramsBuilder.isTest
        this.enableLog = paramsBuilder.enableLog
        this.deviceId = paramsBuilder.deviceId
        this.testDomain = paramsBuilder.testDomain
        this.releaseDomain = paramsBuilder.releaseDomain
        initNet()
    }

    private fun initNet() {
        // Only enableLog is passed from the configuration, and retry is always on. isTest and the
        // domains do not reach the SDK here; callers get the domain through getHost.
        GameNetSdk.init(GameNetSdk.ParamsBuilder()
            .enableLog(enableLog)
            .needRetry(true))
    }


    /**
     * 跳转页面
     */
    fun jumpToActivity(context: Context, url: String, adapterBean: JsonAdapterBean? = null) {
        val prefix = StringCipher.encrypt("")
        // The two prefixes are checked in order, so a URL that starts with both takes this branch.
        // If it starts with neither, the method does nothing.
        if (url.startsWith(prefix)) {
            val intent = Intent(context, ComponentTabActivity::class.java)
            // The whole URL is handed to ComponentTabActivity unparsed, and that activity does its
            // own parsing.
            intent.putExtra(StringCipher.encrypt(""), url)
            context.startActivity(intent)
        } else if (url.startsWith(StringCipher.encrypt(""))) {
            //获取对应的连接，查找对应的Activity，然后跳转。找不到就不跳转
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val taskId = uri.getQueryParameter(StringCipher.encrypt(""))
            // Only hosts that start with this prefix are launched; other hosts are silently
            // ignored.
            if (host.startsWith(StringCipher.encrypt(""))) {
                try {
                    val intent = Intent()
                    val pkgName = StringCipher.encrypt("") + host
                    // The class name is a fixed prefix plus the host, resolved inside the calling
                    // context's package.
                    intent.setComponent(ComponentName(context, pkgName))
                    // Hosts naming ComponentTabActivity get the timezone and hidden-tab extras;
                    // every other host gets only the task id.
                    if (host.contains(ComponentTabActivity::class.java.simpleName)) {
                        val timezoneStr = uri.getQueryParameter(StringCipher.encrypt(""))
                        // Two substrings are removed from the timezone parameter before use. A
                        // missing parameter stays null and is still put as an extra.
                        val timezone = timezoneStr?.replace(
                            StringCipher.encrypt(""),
                            ""
                        )?.replace(StringCipher.encrypt(""), "")
                        val hiddenTabStr = uri.getQueryParameter(StringCipher.encrypt(""))
                        // toBooleanStrictOrNull accepts only "true" or "false" exactly. For
                        // example, "TRUE" or "1" gives null, so no extra is added and the
                        // receiver's default applies.
                        hiddenTabStr?.toBooleanStrictOrNull()?.let {
                            intent.putExtra(StringCipher.encrypt(""), it)
                        }
                        intent.putExtra(StringCipher.encrypt(""), timezone)
                    } else {
                        // taskId may be null when the query has no such parameter, and it is put
                        // anyway.
                        intent.putExtra(StringCipher.encrypt(""), taskId)
                    }
                    if (adapterBean != null) {
                        intent.putExtra(StringCipher.encrypt(""), adapterBean)
                    }
                    // If the built component cannot be started, the exception is caught and
                    // printed, and the jump is simply skipped.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 公共的跳转页面方法
     */
    fun jumpToPage(context: Context, url: String, adapterBean: JsonAdapterBean? = null) {
        // This branch invokes a method by reflection, passing a StringCipher value and the URL
        // host. context and adapterBean are not used here; every other URL goes to jumpToActivity.
        if (url.startsWith(StringCipher.encrypt(""))) {
            val uri = Uri.parse(url)
            val pageName = uri.host ?: ""
            try {
                ReflectUtils.reflect(StringCipher.encrypt(""))
                    .method(StringCipher.encrypt(""), StringCipher.encrypt(""), pageName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            jumpToActivity(context, url, adapterBean)
        }
    }


    /**
     * 获取组件的页面fragment
     */
    fun provideFragment(url: String): Fragment {
        val prefix = StringCipher.encrypt("")
        if (url.startsWith(prefix)) {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val path = uri.getQueryParameter(StringCipher.encrypt(""))
            // Hosts with this prefix are resolved through getFragmentClassName. Other hosts are
            // compared against PageType values.
            return if (host.startsWith(StringCipher.encrypt(""))) {
                try {
                    // newInstance needs a no-argument constructor. A missing class, a failed
                    // constructor or a class that is not a Fragment is caught below.
                    val fragment = ReflectUtils.reflect(getFragmentClassName(host)).newInstance().get<Fragment>()
                    val bundle = Bundle()
                    // The query parameter read above is passed as a fragment argument and may be
                    // null.
                    bundle.putString(StringCipher.encrypt(""), path)
                    fragment.arguments = bundle
                    fragment
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fragment()
                }
            } else when (host) {
                PageType.MINE.type -> {
                    MineFragment()
                }

                PageType.TRAVEL.type -> {
                    try {
                        val fragment = ReflectUtils.reflect(StringCipher.encrypt("")).newInstance()
                            .get<Fragment>()
                        val bundle = Bundle()
                        bundle.putString(StringCipher.encrypt(""), path)
                        fragment.arguments = bundle
                        fragment
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Fragment()
                    }
                }

                PageType.REAL_PAGE.type -> {
                    try {
                        val fragment =
                            ReflectUtils.reflect(StringCipher.encrypt("")).newInstance()
                                .get<Fragment>()
                        val bundle = Bundle()
                        // The timezone is cleaned the same way as in jumpToActivity and stored as
                        // a string argument, possibly null.
                        val timezoneStr = uri.getQueryParameter(StringCipher.encrypt(""))
                        val timezone = timezoneStr?.replace(
                            StringCipher.encrypt(""),
                            ""
                        )?.replace(StringCipher.encrypt(""), "")
                        bundle.putString(StringCipher.encrypt(""), timezone)
                        fragment.arguments = bundle
                        fragment
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Fragment()
                    }
                }

                else -> {
                    Fragment()
                }
            }
        } else if (url.startsWith(StringCipher.encrypt(""))) {
            return try {
                val fragment = ReflectUtils.reflect(StringCipher.encrypt("")).newInstance()
                    .get<Fragment>()
                val bundle = Bundle()
                // The whole URL, not a parsed part, becomes the fragment's argument.
                bundle.putString(StringCipher.encrypt(""), url)
                fragment.arguments = bundle
                fragment
            } catch (e: Exception) {
                e.printStackTrace()
                Fragment()
            }
        }
        return Fragment()
    }


    /**
     * The defaults match ComponentApi's own, except that both domains start from StringCipher
     * values rather than "". Each setter returns the builder through apply so calls can be
     * chained, and the fields are also public vars.
     */
    class ParamsBuilder {
        var productId: String = ""
        var channel: String = ""
        var isTest: Boolean = true
        var enableLog: Boolean = true
        var deviceId: String = ""
        var testDomain: String = StringCipher.encrypt("")
        var releaseDomain: String = StringCipher.encrypt("")

        fun productId(productId: String) = this.apply { this.productId = productId }

        fun channel(channel: String) = this.apply { this.channel = channel }

        fun isTest(isTest: Boolean) = this.apply { this.isTest = isTest }

        fun enableLog(enableLog: Boolean) = this.apply { this.enableLog = enableLog }

        fun deviceId(deviceId: String) = this.apply { this.deviceId = deviceId }

        fun testDomain(testDomain: String) = this.apply { this.testDomain = testDomain }

        fun releaseDomain(releaseDomain: String) = this.apply { this.releaseDomain = releaseDomain }
    }

    /**
     * Reads the current flag each time. For example, after init with isTest(false), it returns
     * releaseDomain.
     */
    fun getHost(): String {
        return if (isTest) testDomain else releaseDomain
    }

}
