/*
 * Switches the client's color scheme and Swing look and feel at runtime. updateColor(name) finds
 * the named entry through Configuration, loads its key/value file from config/color under the
 * working directory, and copies each entry by reflection onto the same-named public static field
 * of the classes in classList, here only ClientColor. It then asks docked frames and the account
 * info bar to update their colors, and picks a look and feel from the ClientColor fields just
 * written, refreshing the main frame's components if they already exist. All state is static, and
 * colorName changes only after a file loads.
 */
package jedi.v7.P1.client.config;

import allone.crypto.AES.KeyValueResource;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.office2003.Office2003Painter;
import com.jidesoft.plaf.office2003.Office2003Theme;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.DockPanel;

import unnamed.ConfigEntry;

public class ClientColorCaptain implements unnamed.SerializableConfig
{ 
	private static final long serialVersionUID = 965725131138845965L;

	/**
	 * Names accepted in ClientColor.PredefineLookAndFeel; updateLookAndFeel compares them ignoring
	 * case, so "eclipse3X" selects the Eclipse3x setup.
	 */
	public final static String PredefineLookAndFeel_Vsnet_Windows = "Vsnet_Windows";
	public final static String PredefineLookAndFeel_WindowsXP = "WindowsXP";
	public final static String PredefineLookAndFeel_Office2003_WindowsXP = "Office2003_WindowsXP";
	public final static String PredefineLookAndFeel_Eclipse = "Eclipse";
	public final static String PredefineLookAndFeel_Eclipse3x = "Eclipse3x";
	public final static String PredefineLookAndFeel_Xerto = "Xerto";
	public final static String PredefineLookAndFeel_Aqua = "Aqua";
	public final static String PredefineLookAndFeel_Plastic3D_Pre = "Plastic3D_Pre";
	public final static String PredefineLookAndFeel_Plastic3D = "Plastic3D";
	public final static String PredefineLookAndFeel_PlasticXP = "PlasticXP";
	public final static String PredefineLookAndFeel_Alloy = "Alloy";
	public final static String PredefineLookAndFeel_A03 = "A03";
	
	/**
	 * Color names passed to the Office2003 painter and also matched against PredefineLookAndFeel;
	 * the Blue entry's value is "NormalColor", so a config value of "normalcolor" selects the Blue
	 * theme.
	 */
	public final static String PredefineLookAndFeel_Office2003_Default = "Default";
	public final static String PredefineLookAndFeel_Office2003_Gray = "Gray";
	public final static String PredefineLookAndFeel_Office2003_Blue = "NormalColor";
	public final static String PredefineLookAndFeel_Office2003_HomeStead = "HomeStead";
	public final static String PredefineLookAndFeel_Office2003_Metallic = "Metallic";

	/**
	 * Last color file that loaded; when a load throws, the assignment is skipped and the previous
	 * resource stays.
	 */
	protected static KeyValueResource kvResource;
    /**
     * Classes whose public static fields receive the loaded values; rebuilt to hold just
     * ClientColor before each load.
     */
    protected static ArrayList classList = new ArrayList();
    /**
     * Scheme name last applied by updateColor; null until a load succeeds.
     */
    private static String colorName;
    
    /**
     * Before any successful update, falls back to the default entry's name from Configuration, or
     * null when there is no default.
     */
    public static String getColorName()
    {
    	if(colorName==null)
    	{
    		LookAndFeelInfo laf = Configuration.getDefaultColorInfo();
    		if(laf!=null)
    		{
    			return laf.getName();
    		}
    		else return null;
    	}
    	else
    	{
    		return colorName;
    	}
    }
    
    /**
     * The two tab defaults are put after setLookAndFeel because setting a look and feel replaces
     * the defaults table they go into. A failed setLookAndFeel is ignored, and the JIDE extension
     * is still installed over whatever look and feel is current.
     */
    private static void changeLookAndFeel_Vsnet_Windows()
	{			
		System.setProperty ( "shadingtheme", "false" );	
		try
		{			
			UIManager.setLookAndFeel ( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
				
    	UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabShape",2);
		UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabColorTheme",3);	
	}
    
	/**
	 * Same steps as the Vsnet setup, but with shading on and different tab shape and color theme
	 * values.
	 */
	private static void changeLookAndFeel_WindowsXP()
	{
		System.setProperty("shadingtheme", "true");
		try
		{
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (Exception e){}
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
		
		UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabShape",1);
		UIManager.getLookAndFeelDefaults().put("JideTabbedPane.defaultTabColorTheme",4);
	}

	/**
	 * Shared base for every Office2003 theme: Windows look and feel, shading off and the JIDE
	 * extension, without choosing a painter color.
	 */
	private static void changeLookAndFeel_Office2003_WindowsXP() {
		System.setProperty("shadingtheme", "false");
		try {
			UIManager.
					setLookAndFeel(
							"com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
		}
		LookAndFeelFactory.
				installJideExtension(
						3);
	}


	/**
	 * Each theme method runs the shared base first, then casts the painter singleton to
	 * Office2003Painter and selects one predefined color name.
	 */
	private static void changeLookAndFeel_Office2003_Themes_Default() {
		changeLookAndFeel_Office2003_WindowsXP();

		((Office2003Painter) Office2003Painter.
				getInstance()).
						setColorName(PredefineLookAndFeel_Office2003_Default);
	}

	private static void changeLookAndFeel_Office2003_Themes_Gray() {
		changeLookAndFeel_Office2003_WindowsXP();

		((Office2003Painter) Office2003Painter.
				getInstance()).
						setColorName(PredefineLookAndFeel_Office2003_Gray);

	}

	private static void changeLookAndFeel_Office2003_Themes_Blue() {
		changeLookAndFeel_Office2003_WindowsXP();

		((Office2003Painter) Office2003Painter.
				getInstance()).
						setColorName(PredefineLookAndFeel_Office2003_Blue);
	}

	private static void changeLookAndFeel_Office2003_Themes_HomeStead() {
		changeLookAndFeel_Office2003_WindowsXP();

		((Office2003Painter) Office2003Painter.
				getInstance()).
						setColorName(PredefineLookAndFeel_Office2003_HomeStead);
	}

	private static void changeLookAndFeel_Office2003_Themes_Metallic() {
		changeLookAndFeel_Office2003_WindowsXP();

		((Office2003Painter) Office2003Painter.
				getInstance()).
						setColorName(PredefineLookAndFeel_Office2003_Metallic);
	}

	/**
	 * Eclipse and Eclipse3x differ only in the style number passed to the JIDE extension.
	 */
	private static void changeLookAndFeel_Eclipse()
	{ 
		System.setProperty ( "shadingtheme", "false" );
		try
		{
			UIManager.setLookAndFeel ( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
		}	
		catch ( Exception e ){}
		
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(2);
	}	
	private static void changeLookAndFeel_Eclipse3x()
	{ 
		System.setProperty ( "shadingtheme", "false" );
		try
		{
			UIManager.setLookAndFeel ( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
		}	
		catch ( Exception e ) { }
		
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(5);
	}		
	/**
	 * Uses Metal off Windows and the Windows look and feel on it; unlike the other setups it
	 * leaves the shadingtheme property as the previous setup left it.
	 */
	private static void changeLookAndFeel_Xerto()
	{
		try
		{
			//获取操作系统信息
			if ( !com.jidesoft.utils.SystemInfo.isWindows() )	
				UIManager.setLookAndFeel ( "javax.swing.plaf.metal.MetalLookAndFeel" );
			else
				UIManager.setLookAndFeel ( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(4);
	}
	
	private static void changeLookAndFeel_Metal()
	{
		System.setProperty ( "shadingtheme", "false" );
		try
		{
			UIManager.setLookAndFeel ( "javax.swing.plaf.metal.MetalLookAndFeel" );
		}	
		catch ( Exception e ) {}
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
	}
	
	private static void changeLookAndFeel_Aqua()
	{
		System.setProperty ( "shadingtheme", "false" );
		
		try
		{
			UIManager.setLookAndFeel ( "apple.laf.AquaLookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
	}
	
	/**
	 * Plastic3D_Pre and Plastic3D load the same look and feel from two package names,
	 * com.jgoodies.plaf and com.jgoodies.looks; both turn shading on.
	 */
	private static void changeLookAndFeel_Plastic3D_Pre()
	{	
		System.setProperty ( "shadingtheme", "true" );
		try
		{
			UIManager.setLookAndFeel ( "com.jgoodies.plaf.plastic.Plastic3DLookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
	}
	
	private static void changeLookAndFeel_Plastic3D()
	{	
		System.setProperty ( "shadingtheme", "true" );
		try
		{
			UIManager.setLookAndFeel ( "com.jgoodies.looks.plastic.Plastic3DLookAndFeel" );
		}	
		catch ( Exception e ) {}
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
	}
	
	private static void changeLookAndFeel_PlasticXP()
	{	
		System.setProperty ( "shadingtheme", "true" );
		try
		{		
			UIManager.setLookAndFeel ( "com.jgoodies.looks.plastic.PlasticXPLookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
	}
	
	private static void changeLookAndFeel_Alloy()
	{
		System.setProperty ( "shadingtheme", "true" );
		try
		{
			UIManager.setLookAndFeel ( "com.incors.plaf.alloy.AlloyLookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(1);
	}
	
	private static void changeLookAndFeel_A03()
	{		
		System.setProperty ( "shadingtheme", "true" );
		try
		{
			UIManager.setLookAndFeel ( "a03.swing.plaf.A03LookAndFeel" );
		}	
		catch ( Exception e ) { }
		com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(4);
	}
	/**
	 * Unlike the overload taking a name, loads the default entry's file without calling
	 * ClientColor.resetLookAndFeelParam first; false when Configuration has no default.
	 */
	private static boolean initClientColorCaptain()
	{	
		//构建一个默认的列表
		initClassList();		
		LookAndFeelInfo laf = Configuration.getDefaultColorInfo();
		if(laf!=null)
			return initKVResource(laf.getFileName());			
		else
			return false;
	}
		
	/**
	 * The reset runs before the lookup, so it has already happened even when the entry is missing
	 * or the file fails to load.
	 */
	private static boolean initClientColorCaptain(String colorName)
	{
		ClientColor.resetLookAndFeelParam();
		//构建一个默认的列表
		initClassList();		
		LookAndFeelInfo laf = Configuration.getColorInfo(colorName);
		if(laf!=null)
		{
			return initKVResource(laf.getFileName());
		}
		else
			return false;
	}

	private static void initClassList()
	{
		classList.clear();
		classList.add(ClientColor.class);	
	}
	
	/**
	 * Builds <user.dir>/config/color/<fileName> and loads it with the configured property-file
	 * encoding; any failure is printed and reported as false.
	 */
	private static boolean initKVResource(String fileName)
	{
		String filePath= new StringBuilder().append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("color").append(File.separator).append(fileName).toString();
		try
		{
			kvResource = KeyValueResource.load(filePath,Configuration.getPropFileEncoding());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;	
	}

	/**
	 * For each loaded key, looks up a public field of that name in every class of classList and
	 * stores the value with Field.set, passing the class as target, which static fields ignore. A
	 * missing field or a value of the wrong type throws and is skipped for that class alone, so
	 * unknown keys do no harm. For example, if ClientColor has a public Shadingtheme field, a key
	 * Shadingtheme with string value "true" sets it, and updateLookAndFeel then sets the
	 * shadingtheme property to true.
	 */
	protected static void updateClientColor()
	{	
		String fieldName;
		Object fieldValue;
		Class c;
		Field f;
		try
		{
			if (kvResource != null)
			{
				HashMap hm = kvResource.getMap();
				Set<String> propertyNameSet = hm.keySet();
				for (String name : propertyNameSet)
				{
					fieldName = name;
					fieldValue = kvResource.getValue(name);

					synchronized (classList)
					{
						for (int i = 0; i < classList.size(); i++)
						{
							c = (Class) classList.get(i);
							try
							{
								f = c.getField(fieldName);
								if (f != null)
								{
									f.set(c, fieldValue);
								}
							}
							catch(Exception e)
							{
								
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	
	
	/**
	 * Null or a failed load returns early with colorName unchanged. Fields are written before
	 * frames are notified and the look and feel is chosen, since updateLookAndFeel decides from
	 * those fields.
	 */
	public static void updateColor(String colorName)
	{
		if(colorName==null) return;
		boolean okay = initClientColorCaptain(colorName);
		if(okay)
		{
			ClientColorCaptain.colorName= colorName;
			updateClientColor();
			updateMainFrameColor();
			updateLookAndFeel();
		}
	}
	
	/**
	 * Debug dump of each Color entry, first from UIManager's defaults, then from the look-and-feel
	 * defaults sorted by key, as key=r,g,b with alpha left out; a pure red entry prints
	 * key=255,0,0.
	 */
	public static void printUIDefaults()
	{
		UIDefaults uiDefaults = UIManager.getDefaults();
		Object key,value;
		Color c;
		System.out.println(colorName+"::=======================================================");
		for(Iterator it = uiDefaults.keySet().iterator();it.hasNext();)
		{
			key = it.next();
			value = uiDefaults.get(key);
			if(value instanceof Color)
			{
				c = (Color)value;
				System.out.println(key+"="+c.getRed()+","+c.getGreen()+","+c.getBlue());
			}
		}
		
		UIDefaults uiDefaults2 = UIManager.getLookAndFeelDefaults();
		ArrayList keyList = new ArrayList(
				uiDefaults2.keySet());
		Collections.sort(keyList);
		Object value2;
		for (Object key2 : keyList) {
			value2 = uiDefaults2.get(key2);
			if (value2 instanceof Color) {
				c = (Color) value2;
				System.out.println(key2 + "=" + c.getRed() + "," + c.getGreen() +
						"," + c.getBlue());
			}
		}
		System.out.println("=======================================================");
	}
	
	/**
	 * Reapplies the current or default scheme; nothing happens when getColorName returns null.
	 */
	public static void updateColor()
	{
		updateColor(getColorName());
	}
	
	/**
	 * Priority: a non-blank PredefineLookAndFeel matched against the constants, else a non-blank
	 * Office2003_theme class name, else a LookAndFeel class name with its shading and style
	 * fields. A predefined name matching no constant changes nothing but still refreshes the UI;
	 * with none of the three set, nothing is applied.
	 */
	private static void updateLookAndFeel()
	{
		/**
		 * 系统预设的 LookAndFeel优先
		 */
		if (ClientColor.PredefineLookAndFeel != null &&
				ClientColor.PredefineLookAndFeel.trim().length() > 0) {

			if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Vsnet_Windows)) {
				changeLookAndFeel_Vsnet_Windows();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_WindowsXP)) {
				changeLookAndFeel_WindowsXP();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Office2003_WindowsXP)) {
				changeLookAndFeel_Office2003_WindowsXP();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Office2003_Default)) {
				changeLookAndFeel_Office2003_Themes_Default();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Office2003_Gray)) {
				changeLookAndFeel_Office2003_Themes_Gray();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Office2003_Blue)) {
				changeLookAndFeel_Office2003_Themes_Blue();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Office2003_HomeStead)) {
				changeLookAndFeel_Office2003_Themes_HomeStead();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Office2003_Metallic)) {
				changeLookAndFeel_Office2003_Themes_Metallic();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Eclipse)) {
				changeLookAndFeel_Eclipse();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Eclipse3x)) {
				changeLookAndFeel_Eclipse3x();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Xerto)) {
				changeLookAndFeel_Xerto();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Aqua)) {
				changeLookAndFeel_Aqua();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Plastic3D_Pre)) {
				changeLookAndFeel_Plastic3D_Pre();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Plastic3D)) {
				changeLookAndFeel_Plastic3D();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_PlasticXP)) {
				changeLookAndFeel_PlasticXP();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_Alloy)) {
				changeLookAndFeel_Alloy();
			} else if (ClientColor.
					PredefineLookAndFeel.equalsIgnoreCase(
							PredefineLookAndFeel_A03)) {
				changeLookAndFeel_A03();
			}
			if (MainFrame.isInited() && MainFrame.getInstance().getDockPanel() != null) // not yet built while the login's password prompt uses it
			{
				// Existing Swing components keep their old UI delegates after setLookAndFeel, so
				// both docking managers and the whole main frame tree are refreshed.
				MainFrame.getInstance().getDockingManager().updateComponentTreeUI();
				MainFrame.getInstance().getDockPanel().getDockingManager().updateComponentTreeUI();
				SwingUtilities.updateComponentTreeUI(MainFrame.getInstance());
			}
			return;
		}		
		/**
		 * 如果没有预设的 LookAndFeel,则通过 Office 2003 Theme来表达
		 */
		if (ClientColor.Office2003_theme != null &&
				ClientColor.Office2003_theme.trim().length() > 0) {
			updateOffice2003Theme(ClientColor.Office2003_theme);
			return;
		}
		
		if(ClientColor.LookAndFeel!=null)
		{
			// Only "true", ignoring case and surrounding spaces, turns shading on; null or any
			// other text sets false.
			if(ClientColor.Shadingtheme!=null && ClientColor.Shadingtheme.trim().equalsIgnoreCase("true"))
			{
				System.setProperty ( "shadingtheme", "true" );				
			}
			else
			{
				System.setProperty ( "shadingtheme", "false" );
			}
			
			try
			{			
				UIManager.setLookAndFeel ( ClientColor.LookAndFeel);
			}	
			catch ( Exception e ) { }
			
			// A style above zero is passed to the JIDE extension; null, zero or negative uses the
			// no-argument install.
			if(ClientColor.LookAndFeel_Style!=null && ClientColor.LookAndFeel_Style.intValue()>0)
			{
				com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(ClientColor.LookAndFeel_Style.intValue());
			}
			else
			{
				com.jidesoft.plaf.LookAndFeelFactory.installJideExtension();
			}		
			
			if (MainFrame.isInited() && MainFrame.getInstance().getDockPanel() != null) // not yet built while the login's password prompt uses it
			{
				MainFrame.getInstance().getDockingManager().updateComponentTreeUI();
				MainFrame.getInstance().getDockPanel().getDockingManager().updateComponentTreeUI();
				SwingUtilities.updateComponentTreeUI(MainFrame.getInstance());
			}
		}		
	}


	/**
	 * Installs the shared base, then creates the theme from its trimmed class name through a
	 * no-argument constructor, registers it with the painter and selects it by its own theme name.
	 * A bad class name or a class that is not an Office2003Theme is printed, and the base look and
	 * feel stays without that theme.
	 */
	private static void updateOffice2003Theme(String defaultTheme) {
		changeLookAndFeel_Office2003_WindowsXP();
	
		try {
			Office2003Theme theme = (Office2003Theme) Class.forName(defaultTheme.
					trim()).newInstance();
			((Office2003Painter) Office2003Painter.getInstance()).addTheme(theme);
			((Office2003Painter) Office2003Painter.getInstance()).setColorName(theme.getThemeName());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Frames are looked up by the names getAllFrames returns; an exception from any frame ends the
	 * loop silently and later frames are skipped. The account info bar is updated whenever it
	 * exists, even before the main frame is ready.
	 */
	private static void updateMainFrameColor()
	{
		if(MainFrame.isInited())
		{
			MainFrame mainFrame = MainFrame.getInstance();	
			if(mainFrame!=null)
			{
				DockPanel dockPanel = mainFrame.getDockPanel();
				if(dockPanel!=null)
				{
					Collection c = dockPanel.getDockingManager().getAllFrames();
					if(c!=null)
					{
						try
						{
							for(java.util.Iterator it= c.iterator();it.hasNext();)
							{
								DockableFrame frame = dockPanel.getDockingManager().getFrame((String)it.next());
								if(frame instanceof ColorUpdateListener)
								{
									((ColorUpdateListener)frame).updateColor();
								}
							}
						}
						catch(Exception e){}					
					}
				}
			}
		}
		
		if (JEDIContext.accountInfoBar != null)
		{
			JEDIContext.accountInfoBar.updateColor();
		}
	}
}
