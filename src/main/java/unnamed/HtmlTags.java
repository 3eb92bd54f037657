/*
 * String constants for building simple markup: html and body open and close tags, a paragraph tag,
 * a line break and a non-breaking space entity.
 */
package unnamed;

public interface HtmlTags {

	//标签
	public static final String HTML_START="<html>";
	
	public static final String HTML_END="</html>";
	
	public static final String BODY_START="<body>";
	
	public static final String BODY_END="</body>";
	
	public static final String PARAGRAPH="<p>";
	
	public static final String LINE_BREAK="<br>";
	
	public static final String NON_BREAKING_SPACE="&nbsp;";
	
}
