/*
 * Base for Compose screens: it registers with ActivityManager, sets up an edge-to-edge window,
 * builds a view model from the subclass's generic argument, and hands drawing to SetScreen.
 * onCreate runs in a fixed order: stack registration, window setup, view model creation, toast
 * collection, createObserver, initData, then setContent, so the hooks can already use viewModel.
 * Toast messages go from toastFlow to ToastUtil, and loadFlow drives LoadingControl, which shows a
 * dialog over the screen. finish and onDestroy both unregister from the stack, and onDestroy also
 * cancels a pending startDelayBlock job.
 */
package com.privador.stargame.core.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privador.stargame.core.ActivityManager
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.ui.theme.PaleBlue
import com.privador.stargame.ui.theme.StarGameTheme
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BaseActivity
 * --------------------------------------------------------
 * 职责：
 * 1. 提供一个通用的 Compose 容器
 * 2. 负责 Window 配置 (Edge-to-Edge, Status Bar)
 * 3. 负责 ViewModel 的初始化
 * 4. 负责全局 UI 组件的观察 (Toast, Loading)
 */
abstract class BaseActivity<VM : BaseVM> : ComponentActivity() {

    /**
     * This is assigned in onCreate before any hook runs, and reading it earlier throws.
     */
    lateinit var viewModel: VM
    /**
     * Only the latest startDelayBlock job is kept, because each call overwrites it, so onDestroy
     * cancels just the most recent one.
     */
    private var delayJob: Job? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Activity 堆栈管理
        ActivityManager.activityStack.add(this)

        // 2. 开启沉浸式布局 (Edge-to-Edge)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.Transparent.toArgb()

        // 状态栏使用浅色背景样式 (深色图标)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        // GameMainActivity also lays content under both the status bar and the navigation bar and
        // makes both bars transparent. The Compose container below leaves out the navigation-bar
        // padding for it to match.
        if (this is GameMainActivity) {
            val flags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            window?.getDecorView()?.setSystemUiVisibility(flags)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.setStatusBarColor(Color.Transparent.toArgb())
            window?.setNavigationBarColor(Color.Transparent.toArgb())
        }

        // 3. 初始化 ViewModel
        // 使用 ViewModelProvider 手动获取，确保拿到的是页面级 VM
        // 这里做一个安全转换，假设子类泛型都符合 BaseVM
        val provider = ViewModelProvider(this)
        // 尝试获取泛型 VM，如果没有传则默认给一个空的
        var clazz = EmptyViewModel::class.java as Class<out BaseVM>
        // The view model class comes from the direct superclass's type argument: class Foo :
        // BaseActivity<LoginVM>() yields LoginVM. If the superclass is not parameterized,
        // EmptyViewModel stays. If the argument is a type variable, the cast throws and the catch
        // keeps EmptyViewModel.
        try {
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                val instanceClass = type.actualTypeArguments[0]
                // If the screen declares BaseVM itself, it also gets EmptyViewModel.
                if (instanceClass != BaseVM::class.java) {
                    clazz = instanceClass as Class<out BaseVM>
                }
            }
        } catch (e: Exception) {
            // 忽略反射错误，使用默认 VM
        }

        // provider[clazz] returns the instance held in this activity's ViewModelStore, so the same
        // view model survives configuration changes.
        @Suppress("UNCHECKED_CAST")
        viewModel = provider[clazz] as VM

        // 4. 观察全局事件 (Toast)
        observeToastEvents(viewModel)
        // The screen's own collectors start before initData and before the subclass's onCreate
        // body, so they see the first results.
        createObserver()
        initData()

        // 5. 设置 Compose 内容
        // 这是一个通用的容器，子类通过 override SetScreen() 来填充具体业务
        setContent {
            StarGameTheme {
                // Box 包裹，Loading 在最上层
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        // 处理底部导航栏的间距
                        .then(
                            if (this@BaseActivity is GameMainActivity) {
                                // The game screen draws under the navigation bar, matching its
                                // window flags. Every other screen is padded by the navigation-bar
                                // inset.
                                Modifier
                            } else {
                                Modifier.padding(
                                    WindowInsets.navigationBars.asPaddingValues()
                                )
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    SetScreen()
                    // Drawn after SetScreen() inside the Box, so the loading layer sits on top.
                    LoadingControl(viewModel)
                }
            }
        }
    }

    /**
     * Does nothing by default. It runs once per onCreate, after viewModel is set and before
     * setContent.
     */
    open fun initData() {

    }

    /**
     * 子类在此收集 ViewModel 的数据流
     */
    open fun createObserver() {

    }

    /**
     * The view model typed as the screen declares it; Java callers reach it as getViewModel().
     */
    @JvmName("currentViewModel")
    fun getViewModel(): VM = viewModel

    /**
     * The view model cast to the type the caller names.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelAs")
    fun <T : BaseVM> getViewModel(): T = viewModel as T


    /**
     * 子类继承并实现此方法来构建 UI
     */
    @Composable
    abstract fun SetScreen()

    /**
     * 清理堆栈引用
     */
    final override fun finish() {
        // Removing here makes getTopActivity stop returning this screen at once. The later removal
        // in onDestroy finds nothing, and the override is final so subclasses keep this step.
        ActivityManager.removeActivity(this)
        super.finish()
    }

    public override fun onDestroy() {
        ActivityManager.removeActivity(this)
        // delay is cancellable, so cancelling within the 400 ms skips the callback for a destroyed
        // screen.
        delayJob?.cancel()
        delayJob = null
        super.onDestroy()
    }

    /**
     * 观察 ViewModel 的通用事件
     */
    fun observeToastEvents(viewModel: BaseVM) {
        // 使用 lifecycleScope 启动协程
        lifecycleScope.launch {
            // 监听 ViewModel 的 toast 事件流
            viewModel.toastFlow.collect { msg ->
                // 调用 Toast 工具类
                ToastUtil.showToast(msg)
            }
        }
    }

    // 延迟 400ms 后在主线程执行回调
    fun startDelayBlock(callback: () -> Unit): Unit {
        // The scope is not tied to the lifecycle, so only the cancel in onDestroy stops it. The
        // callback still runs on Main after the wait.
        delayJob = CoroutineScope(Dispatchers.IO).launch {
            delay(400)
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }
}

@Composable
internal fun LoadingControl(viewModel: BaseVM) {
    // The state starts as Hide each time this enters composition, so the dialog appears only after
    // loadFlow emits a Show.
    val loadEvent = remember {
        mutableStateOf<LoadEvent>(LoadEvent.Hide)
    }

    // Keyed on viewModel, so collection restarts only for a different view model and ends when
    // LoadingControl leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.loadFlow.collect {
            loadEvent.value = it
        }
    }

    // Any value other than Show draws nothing, which removes the dialog.
    when (loadEvent.value) {
        is LoadEvent.Show -> {
            LoadingWindow((loadEvent.value as LoadEvent.Show).tip)
        }

        else -> {}
    }
}

@Composable
private fun LoadingWindow(tip: String?) {
    // onDismissRequest is empty, so back presses and outside taps never close the dialog. It goes
    // away only when loadFlow emits something other than Show.
    Dialog(
        onDismissRequest = {
        },
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .background(Color(0xCC000000), shape = RoundedCornerShape(12.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(38.dp), color =
                PaleBlue,
            )
            // A null or empty tip leaves the spinner alone, without the spacer or the text.
            if (!tip.isNullOrEmpty()){
                Spacer(Modifier.height(10.dp))
                Text(tip, fontSize = 13.sp, color = PaleBlue)
            }
        }
    }
}
