package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhIndexCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 334200713L;

  public static final class BudgetCode {
    public static final Uid UID = Uid.create(892107111L, DwhIndexCodeType.class);

    private BudgetCode() {
    }
  }

  public static final class BudgetPerCompanyCode {
    public static final Uid UID = Uid.create(163434213L, DwhIndexCodeType.class);

    private BudgetPerCompanyCode() {
    }
  }

  public static final class BusinessPlusWIPVolumeCode {
    public static final Uid UID = Uid.create(133554395L, DwhIndexCodeType.class);

    private BusinessPlusWIPVolumeCode() {
    }
  }

  public static final class BusinessWithStatusColorBlueCode {
    public static final Uid UID = Uid.create(523962994L, DwhIndexCodeType.class);

    private BusinessWithStatusColorBlueCode() {
    }
  }

  public static final class BusinessWithStatusColorGrayCode {
    public static final Uid UID = Uid.create(493738379L, DwhIndexCodeType.class);

    private BusinessWithStatusColorGrayCode() {
    }
  }

  public static final class BusinessWithStatusColorGreenCode {
    public static final Uid UID = Uid.create(323849803L, DwhIndexCodeType.class);

    private BusinessWithStatusColorGreenCode() {
    }
  }

  public static final class BusinessWithStatusColorOthersCode {
    public static final Uid UID = Uid.create(525350691L, DwhIndexCodeType.class);

    private BusinessWithStatusColorOthersCode() {
    }
  }

  public static final class BusinessWithStatusColorRedCode {
    public static final Uid UID = Uid.create(323991967L, DwhIndexCodeType.class);

    private BusinessWithStatusColorRedCode() {
    }
  }

  public static final class BusinessWithStatusColorYellowCode {
    public static final Uid UID = Uid.create(356609042L, DwhIndexCodeType.class);

    private BusinessWithStatusColorYellowCode() {
    }
  }

  public static final class TurnoverCode {
    public static final Uid UID = Uid.create(611028255L, DwhIndexCodeType.class);

    private TurnoverCode() {
    }
  }

  public static final class TurnoverPerCompanyCode {
    public static final Uid UID = Uid.create(29602024L, DwhIndexCodeType.class);

    private TurnoverPerCompanyCode() {
    }
  }
}
