package com.cytanex.mjxlb;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
