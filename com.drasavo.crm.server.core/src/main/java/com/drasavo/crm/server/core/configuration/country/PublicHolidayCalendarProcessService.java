/*
 * Server-side entry point for public holiday calendar records of a country. Each operation first
 * checks permissions in the current partition and, on failure, throws a VetoException with a
 * localized message. It then hands the data work to IPublicHolidayCalendarBaseService.
 * prepareCreate and load return fresh form data that the base service has filled, while create and
 * store return a new empty form data object instead of the one that was saved.
 * getSessionLanguageIsoCode reports the session language, or the default application language when
 * the session has none.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.country.CreatePublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.country.DeletePublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.country.IPublicHolidayCalendarProcessService;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarFormData;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarFormParam;
import com.drasavo.crm.shared.core.configuration.country.ReadPublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.country.UpdatePublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PublicHolidayCalendarProcessService extends AbstractService implements IPublicHolidayCalendarProcessService {

  /**
   * The create permission is checked before the ISO country code, so a user without that
   * permission gets the authorization veto even when the code is missing.
   */
  public AbstractFormData prepareCreate(PublicHolidayCalendarFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreatePublicHolidayCalendarPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // Holiday calendars are tied to a country's ISO code, so a country without one is refused
    // before any form data is built.
    if (param.getIsoCountryCode() == null) {
      throw new VetoException(TEXTS.get("NoEntryPossibleForCountriesWithoutISOCode"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(PublicHolidayCalendarFormData.class);
    SERVICES.getService(IPublicHolidayCalendarBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    PublicHolidayCalendarFormData fd = (PublicHolidayCalendarFormData) formData;
    // The generic code-read permission is checked first, so a user lacking it gets
    // "NotAllowedToSeeThisData" even if they hold the create permission.
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get()))
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));

    if (!CoreAccess.check(new CreatePublicHolidayCalendarPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // Repeats the ISO check from prepareCreate because create can be called directly with form
    // data that never went through prepareCreate.
    if (fd.getISOCountryCode() == null) {
      throw new VetoException(TEXTS.get("NoEntryPossibleForCountriesWithoutISOCode"));
    }

    SERVICES.getService(IPublicHolidayCalendarBaseService.class).create(fd);
    // Returns empty form data, not fd, so callers cannot read values that the base service set on
    // fd from the return value.
    return DomainRegistry.newFormData(PublicHolidayCalendarFormData.class);
  }

  public AbstractFormData load(PublicHolidayCalendarFormParam param) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get()))
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));

    // Loading needs both the code-read permission and the calendar-specific read permission, and
    // either one failing gives the same message.
    if (!CoreAccess.check(new ReadPublicHolidayCalendarPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(PublicHolidayCalendarFormData.class);
    SERVICES.getService(IPublicHolidayCalendarBaseService.class).load(param, formData);
    return formData;
  }

  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    PublicHolidayCalendarFormData fd = (PublicHolidayCalendarFormData) formData;

    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get()))
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));

    // Unlike create, store does not check the ISO country code before delegating.
    if (!CoreAccess.check(new UpdatePublicHolidayCalendarPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IPublicHolidayCalendarBaseService.class).store(fd);
    return DomainRegistry.newFormData(PublicHolidayCalendarFormData.class);
  }

  public void remove(String isoCountryCode, String[] ids) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get()))
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));

    if (!CoreAccess.check(new DeletePublicHolidayCalendarPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisDataChangeThisData"));
    }
    // The permission checks run before this guard, so a caller without rights is vetoed even when
    // there is nothing to delete. A null code or null array returns silently, while an empty array
    // is still passed to the base service.
    if (isoCountryCode == null || ids == null) return;

    SERVICES.getService(IPublicHolidayCalendarBaseService.class).remove(isoCountryCode, ids);
  }

  @Override
  public RemoteFile getHolidayFileForISOCountryCode(String isoCountryCode) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get()))
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));

    // A null code returns null after the read check has passed, without calling the base service.
    if (isoCountryCode == null) return null;
    return SERVICES.getService(IPublicHolidayCalendarBaseService.class).getHolidayFileForISOCountryCode(isoCountryCode);

  }

  @Override
  public String getSessionLanguageIsoCode() throws ProcessingException {
    // The session language is preferred, and the default language parameter is queried only when
    // the session has none.
    if (AbstractCoreServerSession.get().getLanguageIso() != null) {
      return AbstractCoreServerSession.get().getLanguageIso();
    }
    //default application language
    CoreBinds binds = new CoreBinds();
    // Looks up the shortcut of the code row whose key is the uid stored in the default application
    // language parameter. The uid goes in through a bind rather than string concatenation, and
    // uniqueResult expects at most one matching row.
    return binds.applyQueryParameters(JPA.createSQL92Query(String.class, "SELECT shortcut AS langIsoCode "
        + " FROM   BsiUc"
        + " WHERE  key = " + binds.setUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class)) + " ")).uniqueResult();
  }
}
