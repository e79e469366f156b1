/*
 * Form data for a communication statistics search, with x axis, y axis and cell list fields that
 * each hold a Uid array. Each getter finds its field through getFieldByClass with its own inner
 * class, so the classes must stay distinct.
 */
package com.drasavo.crm.shared.core.process.pcasestat;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CommunicationExSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class XAxisTreeBox extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public XAxisTreeBox getXAxisTreeBox() {
    return getFieldByClass(XAxisTreeBox.class);
  }

  public static class YAxisTreeBox extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public YAxisTreeBox getYAxisTreeBox() {
    return getFieldByClass(YAxisTreeBox.class);
  }

  public static class CellListBox extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public CellListBox getCellListBox() {
    return getFieldByClass(CellListBox.class);
  }
}
