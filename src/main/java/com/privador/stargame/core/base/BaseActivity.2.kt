package com.privador.stargame.core.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privador.stargame.ui.theme.PaleBlue

@Composable
internal fun LoadingControl(viewModel: BaseVM) {
    val loadEvent = remember {
        mutableStateOf<LoadEvent>(LoadEvent.Hide)
    }

    // Keyed on viewModel, so a different instance cancels the old collection and starts a new one.
    // Events emitted before this starts are not replayed.
    LaunchedEffect(viewModel) {
        viewModel.loadFlow.collect {
            loadEvent.value = it
        }
    }

    // loadEvent.value is read through a getter, so it cannot be smart-cast; hence the explicit
    // cast below.
    when (loadEvent.value) {
        is LoadEvent.Show -> {
            LoadingWindow((loadEvent.value as LoadEvent.Show).tip)
        }

        else -> {}
    }
}

@Composable
private fun LoadingWindow(tip: String?) {
    // The dismiss callback is empty, so back presses do nothing; the window closes only when a
    // Hide event arrives.
    Dialog(
        onDismissRequest = {
        },
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // 0xCC alpha makes the black backing about 80% opaque.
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
            // Null or empty tip shows the spinner alone, without the gap.
            if (!tip.isNullOrEmpty()){
                Spacer(Modifier.height(10.dp))
                Text(tip, fontSize = 13.sp, color = PaleBlue)
            }
        }
    }
}
