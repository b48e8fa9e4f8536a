package com.v2ray.ang.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The server status screen that the drawer and the flip menu open. */
public final class ServerStatusVIew extends AppCompatActivity {
}
