package com.privador.stargame.app
