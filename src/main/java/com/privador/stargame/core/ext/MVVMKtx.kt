package com.privador.stargame.core.ext
