package com.v2ray.ang.util;

import androidx.appcompat.app.AppCompatActivity;

/** The tethering screen that the drawer and the flip menu open. */
public final class MainActivityWifi extends AppCompatActivity {
}
