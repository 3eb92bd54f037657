/*
 * Static helpers convert between XML text and the XmlElement tree: parsing builds a DOM with
 * external entities and DTD loading switched off, then readNode copies the root element
 * recursively into XmlElement objects; writing asks an XmlElement for its own string form and
 * sends it to a stream or file. The class also holds five descriptive strings with a constructor
 * and accessors, which the static helpers never use.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class XmlDocument {
	/**
	 * Package-visible and set only by the five-argument constructor or the setters.
	 */
	String name;
	String label;
	String code;
	String source;
	String content;
	
	//从xmlElement写入输出流
	private static void writeElement(XmlElement xmlElement, Writer writer) throws IOException {
		String xmlStr = xmlElement.toXmlString();
		// Flushes without closing, so the stream stays open for its owner; writeToFile closes its
		// own file stream afterwards.
		writer.write(xmlStr);
		writer.flush();		
	}
	
	public static void write(XmlElement xmlElement, OutputStream outputStream) throws IOException {
		// OutputStreamWriter with no charset encodes in the platform default charset.
		Writer writer = new OutputStreamWriter(outputStream);
		writeElement(xmlElement, writer);
	}
	
	public static void writeToPath(XmlElement xmlElement, String path) throws IOException {
		File file = new File(path);
		writeToFile(xmlElement, file);
	}
	
	private static void writeToFile(XmlElement xmlElement, File file) throws IOException {
		// Opening the file creates or truncates it; if writing fails the stream is still closed,
		// and an error from close is ignored so it cannot hide the write error.
		FileOutputStream fos = null;		
		try {
			fos = new FileOutputStream(file);
			write(xmlElement, fos);
		}
		finally {
			if (fos != null) {
				try {
					fos.close();
				}
				catch (Exception ignore) {
					
				}
			}
		}
	}
	
	public static String toXmlString(XmlElement xmlElement) {
		String rtnStr = xmlElement.toXmlString();
		return rtnStr;
	}
	
	//禁止外部实体与外部DTD，防止XXE
	private static void disableExternalEntities(DocumentBuilderFactory factory) throws ParserConfigurationException {
		// setFeature throws ParserConfigurationException when the parser does not support a
		// feature, and that propagates out of every parse method; it must run before
		// newDocumentBuilder, which builds the parser from the factory settings.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}
	
	/**
	 * Each call makes a fresh factory, so no parser state is shared between calls.
	 */
	public static XmlElement parseStream(InputStream stream)
		throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory docBuilderFactory = null;
		DocumentBuilder docBuilder = null;
		Document document = null;
		XmlElement xmlElement = null;
		
		docBuilderFactory = DocumentBuilderFactory.newInstance();	//docBuilderFactory制作Dom解析工厂
		disableExternalEntities(docBuilderFactory);
		docBuilder = docBuilderFactory.newDocumentBuilder();		//docBuilder制作Dom解析器
		document = docBuilder.parse(stream);						//doc来用解析器解析文件
		Element element = document.getDocumentElement();
		xmlElement = readNode(element);								//把根元素读入为XmlElement
		return xmlElement;
	}
	
	public static XmlElement parseString(String str)
		throws IOException, ParserConfigurationException, SAXException {
			XmlElement xmlElmt = null;
			ByteArrayInputStream bais = null;
			try {
				// getBytes encodes with the platform default charset before the parser decodes the
				// bytes.
				bais = new ByteArrayInputStream(str.getBytes());	//输入内容。
				xmlElmt = parseStream(bais);
			}
			finally {
				try {
					// Closing a ByteArrayInputStream has no effect; errors here are only printed.
					bais.close();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			return xmlElmt;
	}
	
	/**
	 * Only wraps the path in a File and delegates to parseFile.
	 */
	public static XmlElement parseFilePath(String path)
		throws IOException, ParserConfigurationException, SAXException {
			XmlElement xmlElement = null;
			File file = new File(path);
			xmlElement = parseFile(file);
			return xmlElement;
	}
	
	public static XmlElement parseFile(File file)
		throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory docBuilderFactory = null;
		DocumentBuilder docBuilder               = null;
		Document document                        = null;
		XmlElement xmlElement                    = null;
		docBuilderFactory = DocumentBuilderFactory.newInstance();	//docBuilderFactory制作Dom解析工厂
		disableExternalEntities(docBuilderFactory);
		docBuilder = docBuilderFactory.newDocumentBuilder();		//docBuilder制作Dom解析器
		document = docBuilder.parse(file);							//doc来用解析器解析文件
		Element element = document.getDocumentElement();
		xmlElement = readNode(element);								//把根元素读入为XmlElement
		return xmlElement;
	}

	//按URI解析
	private static XmlElement parseXmlText(String text)
		throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory docBuilderFactory = null;
		DocumentBuilder docBuilder 			     = null;
		Document document                        = null;
		XmlElement xmlElement                    = null;
		docBuilderFactory = DocumentBuilderFactory.newInstance();	//docBuilderFactory制作Dom解析工厂
		disableExternalEntities(docBuilderFactory);
		docBuilder = docBuilderFactory.newDocumentBuilder();		//docBuilder制作Dom解析器
		document = docBuilder.parse(text);							//doc来用解析器解析文件
		
		Element element = document.getDocumentElement();
		xmlElement = readNode(element);								//把根元素读入为XmlElement
		return xmlElement;
	}
	
	//把dom节点读入为XmlElement
	private static XmlElement readNode(Node dom) {
		// Recursively copies one element: attributes in DOM map order, child elements as children
		// in document order, and text and CDATA pieces trimmed and joined with no separator, so "a
		// " and " b" give "ab"; comments and processing instructions are dropped.
		XmlElement rootElement = null;
		rootElement = new XmlElement();								//读入节点转化为根元素
		rootElement.setTagName(dom.getNodeName());					//节点名就是根元素的标签。
		// getAttributes is non-null here because readNode only receives element nodes.
		int attCount = dom.getAttributes().getLength();				//属性数量计算
		for (int i = 0; i < attCount; i++) {
			Node attributeNode = dom.getAttributes().item(i);		//attributeNode
			rootElement.setAttribute(attributeNode.getNodeName(),
									 attributeNode.getNodeValue());	//属性赋值
		}
		Node childNode = dom.getFirstChild();
		String text = "";
		while (childNode != null) {
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				XmlElement child = readNode(childNode);
				rootElement.addChild(child);
			} else if ((childNode.getNodeType() == Node.CDATA_SECTION_NODE) ||
					   (childNode.getNodeType() == Node.TEXT_NODE)) {
				text += childNode.getNodeValue().trim();				//拼接文本内容
			}
			childNode = childNode.getNextSibling();
		}
		// setText marks the text as CDATA, so toXmlString writes any non-empty text back inside a
		// CDATA section even if it came from plain text.
		rootElement.setText(text.trim());
		return rootElement;
	}
	
	public XmlDocument()
	{}

	public XmlDocument(String name, String label, String code, String source, String content)
	{
		super();
		this.name = name;
		this.label = label;
		this.code = code;
		this.source = source;
		this.content = content;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return the label
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * @return the code
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code)
	{
		this.code = code;
	}

	/**
	 * @return the source
	 */
	public String getSource()
	{
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(String source)
	{
		this.source = source;
	}

	/**
	 * @return the content
	 */
	public String getContent()
	{
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(String content)
	{
		this.content = content;
	}
}
