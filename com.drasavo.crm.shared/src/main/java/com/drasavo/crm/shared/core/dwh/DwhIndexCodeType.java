/*
 * Code type of the dwh indexes, loaded through AbstractSqlCodeType, with fixed Uids for a set of
 * known indexes. For each loaded row, createCode asks IDwhIndexCodeProcessService for the map of
 * stored settings, looks up the row key, and builds a DynamicDwhIndex from those settings,
 * attaching the distribution statistics afterwards. A failed load is logged and the code is still
 * built with default settings, so the code type keeps loading.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import java.math.BigDecimal;
import java.util.Map;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhIndexCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DwhIndexCodeType.class);
  public static final long ID = 105343L;

  /**
   * Each nested code class only holds the Uid of one known index, created from a numeric id and
   * this class.
   */
  public static final class BudgetCode {
    public static final Uid UID = Uid.create(106272L, DwhIndexCodeType.class);

    private BudgetCode() {
    }
  }

  public static final class BudgetPerCompanyCode {
    public static final Uid UID = Uid.create(106321L, DwhIndexCodeType.class);

    private BudgetPerCompanyCode() {
    }
  }

  public static final class BusinessPlusWIPVolumeCode {
    public static final Uid UID = Uid.create(106281L, DwhIndexCodeType.class);

    private BusinessPlusWIPVolumeCode() {
    }
  }

  public static final class BusinessWithStatusColorBlueCode {
    public static final Uid UID = Uid.create(106285L, DwhIndexCodeType.class);

    private BusinessWithStatusColorBlueCode() {
    }
  }

  public static final class BusinessWithStatusColorGrayCode {
    public static final Uid UID = Uid.create(106283L, DwhIndexCodeType.class);

    private BusinessWithStatusColorGrayCode() {
    }
  }

  public static final class BusinessWithStatusColorGreenCode {
    public static final Uid UID = Uid.create(106284L, DwhIndexCodeType.class);

    private BusinessWithStatusColorGreenCode() {
    }
  }

  public static final class BusinessWithStatusColorOthersCode {
    public static final Uid UID = Uid.create(106287L, DwhIndexCodeType.class);

    private BusinessWithStatusColorOthersCode() {
    }
  }

  public static final class BusinessWithStatusColorRedCode {
    public static final Uid UID = Uid.create(106286L, DwhIndexCodeType.class);

    private BusinessWithStatusColorRedCode() {
    }
  }

  public static final class BusinessWithStatusColorYellowCode {
    public static final Uid UID = Uid.create(106282L, DwhIndexCodeType.class);

    private BusinessWithStatusColorYellowCode() {
    }
  }

  public static final class TurnoverCode {
    public static final Uid UID = Uid.create(106290L, DwhIndexCodeType.class);

    private TurnoverCode() {
    }
  }

  public static final class TurnoverPerCompanyCode {
    public static final Uid UID = Uid.create(106320L, DwhIndexCodeType.class);

    private TurnoverPerCompanyCode() {
    }
  }

  /**
   * @return a {@link DynamicDwhIndex} with the settings stored for the code (a code without
   *         settings gets the defaults of a new index)
   */
  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    DwhIndexExtendedData ext = null;
    try {
      // The whole settings map is fetched again for every row. A null map is treated like a map
      // without this key.
      Map<Uid, DwhIndexExtendedData> map = SERVICES.getService(IDwhIndexCodeProcessService.class).getExtendedData();
      ext = map != null ? map.get(row.getKey()) : null;
    }
    catch (ProcessingException e) {
      // Only ProcessingException is caught. It is logged and ext stays null, so this code falls
      // back to the defaults below.
      LOG.error("cannot load the settings of dwh index " + row.getKey(), e);
    }
    if (ext == null) {
      // Defaults for a code without settings: not point in time and no future values; no unit,
      // value domain, bounds, mapping key, target profile or status; score weight one; query type
      // "sql".
      return new DynamicDwhIndex(row, false, false, null, null, null, null, null, BigDecimal.ONE, null, null, "sql");
    }
    DynamicDwhIndex index = new DynamicDwhIndex(row, ext.isPointInTime(), ext.isFutureValues(), ext.getUnitUid(), ext.getValueDomainUid(), ext.getMinValue(), ext.getMaxValue(), ext.getAttributeMappingKey(), ext.getScoreWeight(), ext.getTargetYearProfile(), ext.getStatusUid(), ext.getQueryType());
    // Distribution data is not a constructor argument, so it is set after construction; it may be
    // null.
    index.setDistributionData(ext.getDistributionData());
    return index;
  }
}
