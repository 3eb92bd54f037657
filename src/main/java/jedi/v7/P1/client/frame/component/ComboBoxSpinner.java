/*
 * A numeric input panel that pairs an editable combo box of formatted preset values with an
 * unbounded integer spinner that uses the box as its editor. The box's action events, its editor
 * document and the spinner's changes are handled by listener classes built with this panel.
 * decreaseStep and increaseStep move the value by minStep, clamped to the range, and every path
 * ends in setCurrentValue, which stores the value, can reselect the box and notifies registered
 * ChangeListeners. Changing the range, step, presets, item count or digits rebuilds the box items
 * through resetComboBox.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import jedi.v7.P1.client.util.DecimalUtil;

public class ComboBoxSpinner extends JPanel {
	JComboBox box;
	JSpinner spinner;
	private int itemCount;// JCombo菜单行数
	private float minStep = .1f;// 最小步频
	private float[] presetItems;
	private int digits;// 报价小数位数
	private float minValue;// 最小值
	private float maxValue;// 最大值

	private float _currentValue;// 当前值

	private List changeLisenerList = new ArrayList();
	/**
	 * Records the spinner model's starting value, 0, the same value resetComboBox puts back.
	 */
	int origSpinnerValue;
	/**
	 * Set while setCurrentValue runs, so nested calls triggered by its own box update return
	 * early.
	 */
	boolean setValueFlag = false;
	/**
	 * Set during resetComboBox so calls made while items are rebuilt get past the setValueFlag
	 * guard.
	 */
	boolean resetflag = false;

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The combo box is the spinner's editor, so enabling the spinner covers both.
		spinner.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}

	public ComboBoxSpinner() {
		// Defaults: no items, no presets, one digit, range 0.1 to 100 and a step of 0.1.
		this(0, null, 1, .1f, 100, .1f);
	}

	public ComboBoxSpinner(int itemCount, float[] presetItems, int digits, float minValue, float maxValue,
			float minStep) {
		this.itemCount = itemCount;
		this.presetItems = presetItems;
		this.digits = digits;
		this.minStep = minStep;
		this.minValue = minValue;
		this.maxValue = maxValue;
		initComponent();
		layoutComponent();
		resetItems();
	}

	/**
	 * Unlike the other constructor, this one selects the given initial value, formatted to digits,
	 * after initComponent has already rebuilt the items once.
	 */
	public ComboBoxSpinner(float initialValue, int itemCount, float[] presetItems, int digits, float minValue,
			float maxValue, float minStep) {
		this.itemCount = itemCount;
		this.presetItems = presetItems;
		this.digits = digits;
		this.minStep = minStep;
		this.minValue = minValue;
		this.maxValue = maxValue;
		initComponent();
		layoutComponent();
		box.setSelectedItem(DecimalUtil.formatDoubleParam(initialValue, digits));
	}

	public void setValue(float currentValue_) {
		box.setSelectedItem(DecimalUtil.formatDoubleParam(currentValue_, digits));
	}

	final void setCurrentValue(float currentValue_, boolean updateBox) {
		if (setValueFlag && !resetflag) {
			return;
		}
		// Differences below 10^-(digits+1) are ignored; with 2 digits, moving from 1.2345 to
		// 1.2350 (0.0005 apart) is below 0.001, so nothing is stored or notified. _currentValue
		// starts at 0, so setting 0 first does nothing.
		if (Math.abs(_currentValue - currentValue_) > Math.pow(0.1, digits + 1)) {
			setValueFlag = true;
			try {
				_currentValue = currentValue_;
				if (updateBox) {
					box.setSelectedItem(DecimalUtil.formatDoubleParam(currentValue_, digits));
				}
				notifyChangeListener();
			} finally {
				// Cleared in finally so a throwing listener does not leave later calls blocked.
				setValueFlag = false;
			}
		}
	}

	private void initBox() {
		box = new JComboBox();
		box.setEditable(true);
		box.addActionListener(new ClosePositionSpinnerListener(this));
	}

	private void initSpinner() {
		// The model's integer is not the shown value; only its changes matter, and resetComboBox
		// returns it to 0.
		spinner = new JSpinner(new SpinnerNumberModel(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1));
		spinner.setEditor(box);
		origSpinnerValue = (Integer) spinner.getValue();
		spinner.addChangeListener(new SpinnerChangeListener(this));
	}

	private void initComponent() {
		initBox();
		initSpinner();
		resetItems();
		setDigits(digits);
	}

	protected void decreaseStep() {
		float floatValue = _currentValue - minStep;
		if (floatValue < minValue) {
			floatValue = minValue;
		}
		setCurrentValue(floatValue, true);
	}

	protected void increaseStep() {
		float floatValue = _currentValue + minStep;
		if (floatValue > maxValue) {
			floatValue = maxValue;
		}
		setCurrentValue(floatValue, true);
	}

	private void layoutComponent() {
		setLayout(new BorderLayout());
		add(spinner);
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
		resetItems();
	}

	public void setMinStep(float minStep) {
		this.minStep = minStep;
		resetItems();
	}

	public void setPresetItems(float[] presetItems) {
		this.presetItems = presetItems;
		resetItems();
	}

	public void setDigits(int digits) {
		// A new NumberDocument replaces the editor's document, so a fresh listener must be
		// attached to it; then items are rebuilt and the selection re-read.
		this.digits = digits;
		((JTextComponent) box.getEditor().getEditorComponent()).setDocument(
				new NumberDocument(2, 10, digits));
		((JTextComponent) box.getEditor().getEditorComponent()).getDocument().addDocumentListener(createDocumentListener());
		resetItems();
		// With no selection the text "null" fails to parse and the exception is swallowed.
		try {
			setCurrentValue(Float.parseFloat(new StringBuilder().append(box.getSelectedItem()).toString()), true);
		} catch (Exception e) {
		}
	}

	final boolean isVaidValue(String inputText) {
		float target = Float.parseFloat(inputText);
		// Values are scaled to integers by 10^digits and truncated; with 2 digits and step 0.05,
		// 1.25 gives 125 % 5 == 0 (valid) while 1.23 gives 123 % 5 == 3 (invalid). Unparsable text
		// throws NumberFormatException.
		int multiple = (int) Math.pow(10, digits);
		int targetValue = (int) (target * multiple);
		int minTargetValue = (int) (minValue * multiple);
		int maxTargetValue = (int) (maxValue * multiple);
		int minStepValue = (int) (minStep * multiple);
		if (targetValue >= minTargetValue && targetValue <= maxTargetValue && targetValue % minStepValue == 0) {
			return true;
		}
		return false;
	}

	protected void resetItems() {
		resetComboBox();
	}

	private void resetComboBox() {
		resetflag = true;
		try {
			box.removeAllItems();
			if (presetItems != null) {
				// Sorts the stored array in place, so the array passed in is reordered as well.
				Arrays.sort(presetItems);
			}
			int multiple = (int) Math.pow(10, digits);
			int minStepValue = (int) (minStep * multiple);
			// A preset above maxValue leaves the whole block and skips the fill step; reaching
			// itemCount only ends the loop, after which the fill step adds nothing.
			LABEL: {
				if (presetItems != null) {
					for (int index = 0, len = presetItems.length; index < len; index++) {
						// Presets below minValue or not a multiple of the scaled step are skipped.
						if (presetItems[index] >= minValue) {
							if ((int) (presetItems[index] * multiple) % minStepValue == 0) {
								if (box.getItemCount() < itemCount) {
									if (presetItems[index] > maxValue) {
										break LABEL;
									}
									box.addItem(DecimalUtil.formatDoubleParam(presetItems[index], digits));
								} else {
									break;
								}
							}
						}
					}
				}
				// Fills the list up to itemCount, extending from the last preset and stopping
				// before any value above maxValue.
				if (box.getItemCount() > 0 && box.getItemCount() < itemCount) {
					int remain = itemCount - box.getItemCount();
					// 新增元素按最后两个已有元素的差距递增
					float lastItem = Float.parseFloat(new StringBuilder().append(box.getItemAt(box.getItemCount() - 1))
							.toString());
					if (box.getItemCount() > 1) {
						// With last items 1.0 and 1.5 the distance is 0.5, so three missing slots
						// become 2.0, 2.5 and 3.0.
						float distance = lastItem
								- Float.parseFloat(new StringBuilder().append(box.getItemAt(box.getItemCount() - 2))
										.toString());
						for (int index = 1; index <= remain; index++) {
							float newItem = lastItem + distance * index;
							if (maxValue < newItem) {
								break;
							}
							box.addItem(DecimalUtil.formatDoubleParam(newItem, digits));
						}
					} else {
						// 步频小于1时按10倍步频递增
						float step = 0f;
						// With a single item 0.5 and step 0.1 the fill step is 1.0, giving 1.5,
						// 2.5 and so on.
						if (minStep >= 1) {
							step = minStep;
						} else {
							step = minStep * 10;
						}
						for (int index = 1; index <= remain; index++) {
							float newItem = lastItem + step * index;
							if (maxValue < newItem) {
								break;
							}
							box.addItem(DecimalUtil.formatDoubleParam(newItem, digits));
						}
					}
				}
			}
		} finally {
			// The spinner and resetflag are reset before the selection is re-read so
			// setCurrentValue runs under its normal guard.
			spinner.setValue(0);
			resetflag = false;
			try {
				setCurrentValue(Float.parseFloat(new StringBuilder().append(box.getSelectedItem()).toString()), true);
			} catch (Exception e) {
			}
		}
	}

	public void setValueRange(float minValue, float maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		resetItems();
	}

	public float getMinValue() {
		return minValue;
	}

	public float getMaxValue() {
		return maxValue;
	}

	private DocumentListener createDocumentListener() {
		final SpinnerDocumentListener listener = new SpinnerDocumentListener(this);
		return listener;
	}

	public boolean isValueValid() {
		try {
			// Returns false when the selection is missing or not a number.
			return isVaidValue(new StringBuilder().append(box.getSelectedItem()).toString());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public float getSelectedValue() {
		// Reads the editor's live text, which can differ from the selected item while typing, and
		// throws NumberFormatException for non-numeric text.
		return Float.parseFloat(((JTextComponent) box.getEditor().getEditorComponent()).getText());
	}

	final void notifyChangeListener() {
		// Copies the list first, so listeners can add or remove listeners during notification;
		// each receives its own event.
		Object changLis[] = changeLisenerList.toArray(new ChangeListener[0]);
		for (int t = 0; t < changLis.length; t++) {
			ChangeEvent changEvent = new ChangeEvent(this);
			((ChangeListener) changLis[t]).stateChanged(changEvent);
		}
	}

	public void addChangeListener(ChangeListener changeListener) {
		changeLisenerList.add(changeListener);
	}

	public void removeChangeListener(ChangeListener changeListener) {
		changeLisenerList.remove(changeListener);
	}
}
