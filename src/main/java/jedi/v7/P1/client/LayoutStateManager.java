/*
 * Records in a per-user properties file which layout version was last saved, so callers can check
 * saved layout files against LAYOUT_VERSION. getInstance builds one manager lazily for the
 * logged-in user; load reads the stored version, isCompatible compares it, and save writes the
 * current one.
 */
package jedi.v7.P1.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import unnamed.ClientSession;

/**
 * Remembers with which layout version the user's layout files were saved; files of another version are not loaded.
 */
public class LayoutStateManager {
	/**
	 * Changing this string makes every previously saved state file incompatible.
	 */
	static final String LAYOUT_VERSION = "7.0.3.131204.01";
	private static LayoutStateManager instance;

	private final File stateFile;
	private String savedVersion;

	LayoutStateManager(File stateFile) {
		this.stateFile = stateFile;
	}

	public static synchronized LayoutStateManager getInstance() {
		if (instance == null) {
			// The path is fixed on the first call, so a later login id in the same run still uses
			// the first user's file.
			instance = new LayoutStateManager(new File(System.getProperty("user.dir") + File.separator + "config" + File.separator + "frameLayout" + File.separator
					+ "user", ClientSession.getLoginId() + "_layoutstate.properties"));
		}
		return instance;
	}

	public void load() throws IOException {
		savedVersion = null;
		if (!stateFile.isFile()) {
			return;
		}
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(stateFile)) {
			p.load(in);
		}
		savedVersion = p.getProperty("version");
	}

	public boolean isCompatible() {
		return LAYOUT_VERSION.equals(savedVersion);
	}

	public void save() throws IOException {
		stateFile.getParentFile().mkdirs();
		Properties p = new Properties();
		p.setProperty("version", LAYOUT_VERSION);
		try (OutputStream out = new FileOutputStream(stateFile)) {
			p.store(out, "layout version");
		}
		savedVersion = LAYOUT_VERSION;
	}
}
