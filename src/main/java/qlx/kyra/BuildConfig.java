package qlx.kyra;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
