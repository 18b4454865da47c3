package com.example.healthy_hamesha;

import java.security.Permission;

/**
 * Turns System.exit, with which the app ends itself, into a SecurityException that a test sees.
 */
class ExitTrap extends SecurityManager {

	/**
	 * Allows everything else, so that installing and removing this manager is not itself refused.
	 */
	@Override
	public void checkPermission(Permission perm) {
	}

	@Override
	public void checkExit(int status) {
		throw new SecurityException("System.exit(" + status + ")");
	}

	/** Runs the step with the trap in place and tells whether it ended the app. */
	static boolean exits(Runnable step) {
		System.setSecurityManager(new ExitTrap());
		try {
			step.run();
			return false;
		} catch (RuntimeException e) {
			// The exit may arrive wrapped in another exception, so the whole cause chain is
			// searched.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof SecurityException) {
					return true;
				}
			}
			throw e;
		} finally {
			// Removed in every case, so later code can exit and set managers again.
			System.setSecurityManager(null);
		}
	}
}
