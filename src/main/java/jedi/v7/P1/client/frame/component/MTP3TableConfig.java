/*
 * Configuration node that saves and restores an MTP3ClientTable's row height and font as a Table
 * XML element. Its id is Table_ followed by the table's id, and a null table id means no element
 * is written. createElement records the row height, the table's version and the font. applyElement
 * parses the element through TablePropertyParser, then applies the row height and, when present,
 * the font.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Font;

import jedi.v7.P1.client.config.ui.AbstractConfigNode;
import jedi.v7.P1.client.config.ui.TableKeys;
import jedi.v7.P1.client.frame.trade1.IDTableProperty;
import jedi.v7.P1.client.frame.trade1.TablePropertyParser;
import unnamed.XmlElement;

final class MTP3TableConfig extends AbstractConfigNode implements TableKeys {

	/**
	 * table property parser
	 */
	private TablePropertyParser tableProperties;

	/**
	 * data table
	 */
	private MTP3ClientTable table;

	/**
	 * Constructor
	 */
	public MTP3TableConfig(MTP3ClientTable table) {
		super();

		tableProperties = new TablePropertyParser();

		this.table = table;
	}

	/**
	 * acquire the id of the config
	 */
	public String getId() {
		if (table.getTableID() == null) {
			return null;
		} else {
			return "Table_" + table.getTableID();
		}
	}

	/**
	 * 创建对应的配置xml子节点
	 */
	protected XmlElement createElement() {
		String id = getId();

		if (id == null) {
			return null;
		}

		XmlElement element = new XmlElement();
		element.setTagName("Table");
		element.setAttribute("id", id);
		element.setAttribute("rowHeight", table.getRowHeight() + "");
		element.setAttribute("version", this.getVersion() + "");

		Font font = table.getFont();

		if (font != null) {
			// e.g. a plain 12 point font named Dialog is written as Dialog|0|12.
			element.setAttribute("font", font.getName() + "|" + font.getStyle() + "|" + font.getSize());
		}

		return element;
	}

	/**
	 * 根据配置，设置数据
	 */
	public boolean applyElement(XmlElement el) {
		IDTableProperty td = TablePropertyParser.parse(el);

		if (td != null) {
			table.setRowHeight(td.getRowHeight());

			Font font = td.getFont();

			if (font != null) {
				table.setFont(font);
			}

			return true;
		} else {
			// Parsing yielded nothing, so the table keeps its current settings.
			return false;
		}
	}

	/**
	 * get the version of the config
	 */
	@Override
	public int getVersion() {
		return table.getVersion();
	}
}
