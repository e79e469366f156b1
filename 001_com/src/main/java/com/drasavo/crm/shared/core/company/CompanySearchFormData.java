package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Segmentation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Rating extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenEntity extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
