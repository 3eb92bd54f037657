package jedi.v7.P1.client;

import java.security.Permission;

/** Test helper: while set, System.exit is refused and its status kept, so that a test can see the program end. */
final class ExitTrap extends SecurityManager {
	/**
	 * checkExit runs on whichever thread calls System.exit, while the test polls from its own.
	 */
	volatile Integer status;

	static ExitTrap set() {
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		return trap;
	}

	void release() {
		System.setSecurityManager(null);
	}

	@Override
	public void checkExit(int code) {
		status = code;
		// Throwing is what stops the exit; the JVM keeps running.
		throw new SecurityException("exit " + code + " blocked by the test");
	}

	/**
	 * Every other permission is granted, including removing this manager in release.
	 */
	@Override
	public void checkPermission(Permission perm) {
	}

	@Override
	public void checkPermission(Permission perm, Object context) {
	}
}
