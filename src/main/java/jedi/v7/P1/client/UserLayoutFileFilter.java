package jedi.v7.P1.client;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import unnamed.ClientSession;

/** Accepts the layout files (frames and bars, of any client version) that the logged-in user saved. */
public class UserLayoutFileFilter implements FileFilter {
	private final Pattern name;

	public UserLayoutFileFilter(MainFrame frame) {
		this(ClientSession.getLoginId());
	}

	UserLayoutFileFilter(String loginId) {
		name = Pattern.compile(Pattern.quote(loginId) + "_[^_]+_(bar)?layout\\.txt");
	}

	@Override
	public boolean accept(File file) {
		return file.isFile() && name.matcher(file.getName()).matches();
	}
}
