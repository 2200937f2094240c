/*
 * Describes GroupReceiversEditViewModel for the group receivers module, exposed as MviViewModel
 * and depending on four use cases from the group_receivers domain package.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The module name after the colon in moduleTagId is kept as written, underscore included;
 * definitions that share the whole id belong to one module.
 */
@MetaDefinition(
    dependencies = [ "getGroupReceiversUseCase:ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase", "getMemberByIdUseCase:ru.garrorel.cc3.domain.group_receivers.GetMemberByIdUseCase", "addGroupReceiverUseCase:ru.garrorel.cc3.domain.group_receivers.AddGroupReceiverUseCase", "deleteGroupReceiverUseCase:ru.garrorel.cc3.domain.group_receivers.DeleteGroupReceiverUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "p8drpw:RuCoralCc3PresentationGroup_receiversGroupReceiversModule",
    value = "ru.garrorel.cc3.presentation.group_receivers.edit.GroupReceiversEditViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
