/*
 * Runs the billing service: start registers it on the bus, loads the extension lists, creates the
 * default price table when absent and schedules the periodic billing run if billing is enabled.
 * handleMessage picks a handler by message type and, for all but the cleanup request, runs it
 * inside the MessageSafe advice through messageSafe. Price requests become internal messages
 * routed by table or price uuid to a billing service, and longer work is queued as chain tasks.
 * The extension lists are set only in start, and the periodic task handle changes only under the
 * instance lock.
 */
package org.fenlario.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.billing.generator.APIGenerateAccountBillingEvent;
import org.fenlario.billing.generator.APIGenerateAccountBillingMsg;
import org.fenlario.billing.generator.BillingGenerator;
import org.fenlario.billing.generator.BillingSpendingCalculator;
import org.fenlario.billing.generator.BillingVO;
import org.fenlario.billing.generator.GenerateAccountBillingMsg;
import org.fenlario.billing.generator.GenerateAccountBillingReply;
import org.fenlario.billing.generator.ResourceUsageMaker;
import org.fenlario.billing.generator.baremetal2.BareMetal2UsageHistoryVO;
import org.fenlario.billing.spendingcalculator.SpendingCalculator;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageVO;
import org.fenlario.billing.spendingcalculator.baremetal2.PriceBareMetal2ChassisOfferingRefVO;
import org.fenlario.billing.spendingcalculator.pcidevice.PricePciDeviceOfferingRefVO;
import org.fenlario.billing.table.APIAttachPriceTableToAccountMsg;
import org.fenlario.billing.table.APIChangeAccountPriceTableBindingEvent;
import org.fenlario.billing.table.APIChangeAccountPriceTableBindingMsg;
import org.fenlario.billing.table.APICreatePriceTableEvent;
import org.fenlario.billing.table.APICreatePriceTableMsg;
import org.fenlario.billing.table.APIDeletePriceTableEvent;
import org.fenlario.billing.table.APIDeletePriceTableMsg;
import org.fenlario.billing.table.APIDetachPriceTableFromAccountMsg;
import org.fenlario.billing.table.APIGetAccountPriceTableRefMsg;
import org.fenlario.billing.table.APIGetAccountPriceTableRefReply;
import org.fenlario.billing.table.APIUpdatePriceTableEvent;
import org.fenlario.billing.table.APIUpdatePriceTableMsg;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.AccountPriceTableRefVO_;
import org.fenlario.billing.table.GenerateAccountBillingByPriceTableMsg;
import org.fenlario.billing.table.GenerateAccountBillingByPriceTableReply;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.billing.table.PriceTableVO;
import org.fenlario.billing.userconfig.APIValidateDiskOfferingUserConfigMsg;
import org.fenlario.billing.userconfig.APIValidateDiskOfferingUserConfigReply;
import org.fenlario.billing.userconfig.APIValidateInstanceOfferingUserConfigMsg;
import org.fenlario.billing.userconfig.APIValidateInstanceOfferingUserConfigReply;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.MessageSafeAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.componentloader.Component;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.plugin.PluginRegistry;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.billing.CalculateAccountSpendingMsg;
import org.fenlario.header.billing.CalculateAccountSpendingReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.While;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.identity.AccountResourceRefVO_;
import org.fenlario.header.identity.AccountVO;
import org.fenlario.header.message.Message;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.tag.SystemTagUtils;
import org.fenlario.tag.TagManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.aspectj.AnnotationTransactionAspect;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The billing service that the management node calls: started as a component, registered on the
 * bus as "billing". Each handled message goes through the MessageSafe advice to its
 * handle_aroundBodyN, whose tasks and callbacks are the BillingManagerImpl$N classes.
 */
public class BillingManagerImpl implements Service, Component {
    static final CLogger logger = Utils.getLogger(BillingManagerImpl.class);

    /**
     * Static descriptions of the handleMessage and truncateTable executions, built once in the
     * static block; a join point for each call is made from them and given to the advice.
     */
    private static final JoinPoint.StaticPart handleJoinPoint;
    private static final JoinPoint.StaticPart truncateTableJoinPoint;

    static {
        Factory factory = new Factory("BillingManagerImpl.java", BillingManagerImpl.class);
        // The signature strings name the advised method, its declaring class, parameter type and
        // name, and return type, so they must be kept in step if handleMessage or truncateTable is
        // renamed or retyped.
        handleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleMessage",
                "org.fenlario.billing.BillingManagerImpl", "org.fenlario.header.message.Message", "msg", "", "void"), 0);
        truncateTableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "truncateTable",
                "org.fenlario.billing.BillingManagerImpl", "java.lang.String", "tableName", "", "void"), 0);
    }

    /**
     * Injected by Spring; start and the handlers rely on these being set.
     */
    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    PluginRegistry pluginRgty;
    @Autowired
    TagManager tagMgr;
    @Autowired
    ResourceDestinationMaker destinationMaker;

    /**
     * Set only in start from the plugin registry and read by the handlers; until start runs they
     * are null, so calculateSpending and generateUsageVOForAllResources need start first.
     */
    List<BillingGenerator> billingGenerators;
    List<BillingSpendingCalculator> billingSpendingCalculators;
    private List<SpendingCalculator> spendingCalculators;
    private List<ResourceUsageMaker> usageMakers;
    /**
     * Handle of the scheduled periodic billing run, null when none is scheduled; only the
     * synchronized startBillingTask and stopBillingTask touch it.
     */
    private Future<?> billingTask;

    @Override
    public String getId() {
        return BillingConstants.SERVICE_ID;
    }

    @Override
    public boolean start() {
        bus.registerService(this);
        // Each list holds the registry's implementations of one extension interface; the order of
        // spendingCalculators is the order of items in spending replies.
        billingGenerators = pluginRgty.getExtensionList(BillingGenerator.class);
        billingSpendingCalculators = pluginRgty.getExtensionList(BillingSpendingCalculator.class);
        spendingCalculators = pluginRgty.getExtensionList(SpendingCalculator.class);
        usageMakers = pluginRgty.getExtensionList(ResourceUsageMaker.class);
        // Looked up first so a restart keeps the existing default table; on a first start it is
        // created with the name default, which price creation without a table and default-table
        // price deletion refer to.
        if (dbf.findByUuid(BillingConstants.DEFAULT_PRICE_TABLE_UUID, PriceTableVO.class) == null) {
            PriceTableVO table = new PriceTableVO();
            table.setUuid(BillingConstants.DEFAULT_PRICE_TABLE_UUID);
            table.setName("default");
            dbf.persist(table);
        }
        // The billing switch's listener is installed before the switch is read, then its current
        // value decides once whether the periodic run starts now.
        BillingGlobalConfig.ENABLE_BILLING.installUpdateExtension(new BillingManagerImpl$23(this));
        if (BillingGlobalConfig.ENABLE_BILLING.value(Boolean.class)) {
            startBillingTask();
        }
        return true;
    }

    @Override
    public boolean stop() {
        // Only the periodic run is cancelled; the bus registration made in start is left as is.
        stopBillingTask();
        return true;
    }

    /**
     * Message types are checked in a fixed order and the first match wins; each match hands a
     * constructor of its closure class to messageSafe, and a message of no listed type goes to the
     * bus's unknown-message handling.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof CalculateAccountSpendingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure1::new);
        } else if (msg instanceof EnableBillingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure3::new);
        } else if (msg instanceof DisableBillingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure5::new);
        } else if (msg instanceof APICleanupBillingUsageMsg) {
            // The cleanup request skips messageSafe: it is queued directly as a chain task, with
            // its event created up front from the message id.
            thdf.chainSubmit(new BillingManagerImpl$3(this, msg, new AsyncBackup[0], new APICleanupBillingUsageEvent(msg.getId())));
        } else if (msg instanceof APIDeleteBillingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure11::new);
        } else if (msg instanceof APIValidateInstanceOfferingUserConfigMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure13::new);
        } else if (msg instanceof APIValidateDiskOfferingUserConfigMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure15::new);
        } else if (msg instanceof APIDeleteResourcePriceMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure17::new);
        } else if (msg instanceof DeleteResourcePriceMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure19::new);
        } else if (msg instanceof APICalculateAccountSpendingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure21::new);
        } else if (msg instanceof APICalculateAccountBillingSpendingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure23::new);
        } else if (msg instanceof GenerateAccountBillingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure25::new);
        } else if (msg instanceof GenerateAccountBillingByPriceTableMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure27::new);
        } else if (msg instanceof APIGenerateAccountBillingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure29::new);
        } else if (msg instanceof APICalculateResourceSpendingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure31::new);
        } else if (msg instanceof APICreateResourcePriceMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure33::new);
        } else if (msg instanceof CreateResourcePriceMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure35::new);
        } else if (msg instanceof APIUpdateResourcePriceMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure37::new);
        } else if (msg instanceof UpdateResourcePriceMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure39::new);
        } else if (msg instanceof APICreatePriceTableMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure41::new);
        } else if (msg instanceof APIAttachPriceTableToAccountMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure43::new);
        } else if (msg instanceof APIDetachPriceTableFromAccountMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure45::new);
        } else if (msg instanceof APIChangeAccountPriceTableBindingMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure47::new);
        } else if (msg instanceof APIUpdatePriceTableMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure49::new);
        } else if (msg instanceof APIDeletePriceTableMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure51::new);
        } else if (msg instanceof APIGetAccountPriceTableRefMsg) {
            messageSafe(msg, BillingManagerImpl$AjcClosure53::new);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /** Runs the handler closure (state: this, the message, the join point) in the MessageSafe advice. */
    private void messageSafe(Message msg, Function<Object[], AroundClosure> closure) {
        // Closure state by position: this, the message, and a join point for this handleMessage
        // call built from the static part.
        Object[] state = new Object[]{this, msg, Factory.makeJP(handleJoinPoint, this, this, msg)};
        // The closure, linked to its join point, is given to MessageSafeAspect's around advice
        // instead of calling the handler directly.
        MessageSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_MessageSafeAspect$1$4c4c6a5d(closure.apply(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Internal account spending: the same calculation as the API request, but the simple flag is
     * fixed to false.
     */
    static final void handle_aroundBody0(BillingManagerImpl self, CalculateAccountSpendingMsg msg, JoinPoint joinPoint) {
        List<Spending> spendings = self.calculateSpending(SpendingStruct.of(msg.getAccountUuid(), msg.getDateStart(), msg.getDateEnd(), false));
        CalculateAccountSpendingReply reply = new CalculateAccountSpendingReply();
        reply.setSpending(spendings);
        // Example: items of 1.5 and 2.25 give a total of 3.75; with no calculators registered the
        // list is empty and the total is 0.
        reply.setTotal(total(spendings));
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody2(BillingManagerImpl self, EnableBillingMsg msg, JoinPoint joinPoint) {
        // Switching billing on is queued as a chain task that receives the message, rather than
        // run inside the handler.
        self.thdf.chainSubmit(new BillingManagerImpl$1(self, msg, new AsyncBackup[0], msg));
    }

    static final void handle_aroundBody4(BillingManagerImpl self, DisableBillingMsg msg, JoinPoint joinPoint) {
        // Switching billing off is queued the same way.
        self.thdf.chainSubmit(new BillingManagerImpl$2(self, msg, new AsyncBackup[0], msg));
    }

    static final void handle_aroundBody10(BillingManagerImpl self, APIDeleteBillingMsg msg, JoinPoint joinPoint) {
        // Bill deletion runs as a queued chain task; the event is created here from the request id
        // and handed to it with the request.
        self.thdf.chainSubmit(new BillingManagerImpl$4(self, msg, new AsyncBackup[0], msg, new APIDeleteBillingEvent(msg.getId())));
    }

    /** An instance offering's user config is what its root volume's usage rows carry: a JSON object. */
    static final void handle_aroundBody12(BillingManagerImpl self, APIValidateInstanceOfferingUserConfigMsg msg, JoinPoint joinPoint) {
        validateUserConfig(msg.getUserConfig());
        self.bus.reply(msg, new APIValidateInstanceOfferingUserConfigReply());
    }

    /** A disk offering's user config is what its data volume's usage rows carry: a JSON object. */
    static final void handle_aroundBody14(BillingManagerImpl self, APIValidateDiskOfferingUserConfigMsg msg, JoinPoint joinPoint) {
        validateUserConfig(msg.getUserConfig());
        self.bus.reply(msg, new APIValidateDiskOfferingUserConfigReply());
    }

    /**
     * Parse errors and non-object JSON end the same way: {"a":1} passes, while [1], 42 or
     * malformed text throw an argument error that quotes the input.
     */
    private static void validateUserConfig(String userConfig) {
        JsonNode config;
        try {
            config = new ObjectMapper().readTree(userConfig);
        } catch (Exception e) {
            // Any parse exception is treated like a non-object result, so one error message covers
            // both cases.
            config = null;
        }
        if (config == null || !config.isObject()) {
            throw new OperationFailureException(Platform.argerr("userConfig is not a JSON object: %s", userConfig));
        }
    }

    static final void handle_aroundBody16(BillingManagerImpl self, APIDeleteResourcePriceMsg msg, JoinPoint joinPoint) {
        // Looked up first so an unknown uuid fails with an argument error before anything is sent.
        PriceVO price = self.findPrice(msg.getUuid());
        DeleteResourcePriceMsg dmsg = new DeleteResourcePriceMsg();
        dmsg.setUuid(price.getUuid());
        // The table uuid comes from the stored price, not from the request.
        dmsg.setTableUuid(price.getTableUuid());
        dmsg.setCutoffPrice(msg.isCutoffPrice());
        // Routed by the table uuid, as the create request is.
        self.bus.makeTargetServiceIdByResourceUuid(dmsg, BillingConstants.SERVICE_ID, price.getTableUuid());
        // The event, made up front from the request id, goes to the reply callback.
        self.bus.send(dmsg, new BillingManagerImpl$5(self, msg, new AsyncBackup[0], new APIDeleteResourcePriceEvent(msg.getId())));
    }

    /** Bills every account that the price's table bills up to now, then deletes the price on the table's queue. */
    static final void handle_aroundBody18(BillingManagerImpl self, DeleteResourcePriceMsg msg, JoinPoint joinPoint) {
        // Loaded before any billing starts, so an unknown uuid fails before any account is billed;
        // the price is later handed to the final callback.
        PriceVO targetPriceVO = self.findPrice(msg.getUuid());
        List<String> accountUuids = Q.New(AccountPriceTableRefVO.class).select(AccountPriceTableRefVO_.accountUuid)
                .eq(AccountPriceTableRefVO_.tableUuid, msg.getTableUuid()).listValues();
        // Accounts with no binding row are billed by the default table, so for it they are added:
        // every account uuid minus every bound account uuid. Example: accounts A, B, C with A
        // bound to table T and B bound to the default table give [B] from the bindings and [C] as
        // unbound, so [B, C]; no uuid can appear twice.
        if (BillingConstants.DEFAULT_PRICE_TABLE_UUID.equals(msg.getTableUuid())) {
            List<String> unbound = Q.New(AccountVO.class).select(ResourceVO_.uuid).listValues();
            unbound.removeAll(Q.New(AccountPriceTableRefVO.class).select(AccountPriceTableRefVO_.accountUuid).listValues());
            accountUuids.addAll(unbound);
        }
        // Shared by every per-account callback and the final callback.
        List errors = new ArrayList();
        // One billing request per account, each routed by its account uuid; each reply callback
        // gets the shared errors list and its iteration's completion, and the final callback gets
        // the errors, the request and the price loaded above.
        new While<>(accountUuids).all((accountUuid, completion) -> {
            self.bus.send(self.generateAccountBillingMsg(accountUuid), new BillingManagerImpl$7(self, msg, new AsyncBackup[0], errors, completion));
        }).run(new BillingManagerImpl$8(self, msg, new AsyncBackup[0], errors, msg, targetPriceVO));
    }

    static final void handle_aroundBody20(BillingManagerImpl self, APICalculateAccountSpendingMsg msg, JoinPoint joinPoint) {
        // Unlike the internal request, the API request's simple flag is passed on.
        List<Spending> spendings = self.calculateSpending(SpendingStruct.of(msg.getAccountUuid(), msg.getDateStart(), msg.getDateEnd(), msg.isSimple()));
        APICalculateAccountSpendingReply reply = new APICalculateAccountSpendingReply();
        reply.setSpending(spendings);
        reply.setTotal(total(spendings));
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody22(BillingManagerImpl self, APICalculateAccountBillingSpendingMsg msg, JoinPoint joinPoint) {
        // Spending from bills is computed in a queued chain task that receives the request.
        self.thdf.chainSubmit(new BillingManagerImpl$10(self, msg, new AsyncBackup[0], msg));
    }

    static final void handle_aroundBody24(BillingManagerImpl self, GenerateAccountBillingMsg msg, JoinPoint joinPoint) {
        // The reply object is made here and handed to the queued task together with the request.
        self.thdf.chainSubmit(new BillingManagerImpl$11(self, msg, new AsyncBackup[0], msg, new GenerateAccountBillingReply()));
    }

    static final void handle_aroundBody26(BillingManagerImpl self, GenerateAccountBillingByPriceTableMsg msg, JoinPoint joinPoint) {
        // Billing by price table follows the same pattern: the request and a fresh reply go to a
        // queued task.
        self.thdf.chainSubmit(new BillingManagerImpl$12(self, msg, new AsyncBackup[0], msg, new GenerateAccountBillingByPriceTableReply()));
    }

    static final void handle_aroundBody28(BillingManagerImpl self, APIGenerateAccountBillingMsg msg, JoinPoint joinPoint) {
        // Reuses the internal request routed by account uuid and adds the API request's spending
        // type.
        GenerateAccountBillingMsg gmsg = self.generateAccountBillingMsg(msg.getAccountUuid());
        gmsg.setSpendingType(msg.getSpendingType());
        self.bus.send(gmsg, new BillingManagerImpl$13(self, msg, new AsyncBackup[0], new APIGenerateAccountBillingEvent(msg.getId())));
    }

    /** The spending of one resource's usage, priced by its owner account's table. */
    static final void handle_aroundBody30(BillingManagerImpl self, APICalculateResourceSpendingMsg msg, JoinPoint joinPoint) {
        // Owner account of the resource, taken from the account-resource reference rows.
        String accountUuid = Q.New(AccountResourceRefVO.class).select(AccountResourceRefVO_.ownerAccountUuid)
                .eq(AccountResourceRefVO_.resourceUuid, msg.getResourceUuid()).findValue();
        SpendingStruct struct = SpendingStruct.of(accountUuid, msg.getDateStart(), msg.getDateEnd(), msg.isSimple());
        // The resource uuid is set on the struct after it is built for the owner account.
        struct.setResourceUuid(msg.getResourceUuid());
        List<Spending> spendings = self.calculateSpending(struct);
        APICalculateResourceSpendingReply reply = new APICalculateResourceSpendingReply();
        reply.setSpending(spendings);
        reply.setTotal(total(spendings));
        self.bus.reply(msg, reply);
    }

    static final void handle_aroundBody32(BillingManagerImpl self, APICreateResourcePriceMsg msg, JoinPoint joinPoint) {
        CreateResourcePriceMsg cmsg = new CreateResourcePriceMsg();
        // The default table is chosen before routing, so a request without a table is routed by
        // the default table's uuid.
        cmsg.setPriceTableUuid(msg.getPriceTableUuid() == null ? BillingConstants.DEFAULT_PRICE_TABLE_UUID : msg.getPriceTableUuid());
        cmsg.setResourceName(msg.getResourceName());
        cmsg.setTimeUnit(msg.getTimeUnit());
        cmsg.setResourceUnit(msg.getResourceUnit());
        cmsg.setPrice(msg.getPrice());
        // A null date is passed on unchanged.
        cmsg.setDateInLong(msg.getDateInLong());
        cmsg.setSystemTags(msg.getSystemTags());
        // Routed by the table uuid; the event made from the request id and the request itself go
        // to the reply callback.
        self.bus.makeTargetServiceIdByResourceUuid(cmsg, BillingConstants.SERVICE_ID, cmsg.getPriceTableUuid());
        self.bus.send(cmsg, new BillingManagerImpl$14(self, msg, new AsyncBackup[0], new APICreateResourcePriceEvent(msg.getId()), msg));
    }

    static final void handle_aroundBody34(BillingManagerImpl self, CreateResourcePriceMsg msg, JoinPoint joinPoint) {
        // The price is stored by a queued chain task that receives the request.
        self.thdf.chainSubmit(new BillingManagerImpl$15(self, msg, new AsyncBackup[0], msg));
    }

    static final void handle_aroundBody36(BillingManagerImpl self, APIUpdateResourcePriceMsg msg, JoinPoint joinPoint) {
        UpdateResourcePriceMsg umsg = new UpdateResourcePriceMsg();
        umsg.setUuid(msg.getUuid());
        umsg.setEndDateInLong(msg.getEndDateInLong());
        // Unlike create and delete, routed by the price uuid, since the request carries only that
        // uuid.
        self.bus.makeTargetServiceIdByResourceUuid(umsg, BillingConstants.SERVICE_ID, msg.getUuid());
        self.bus.send(umsg, new BillingManagerImpl$16(self, msg, new AsyncBackup[0], new APIUpdateResourcePriceEvent(msg.getId())));
    }

    static final void handle_aroundBody38(BillingManagerImpl self, UpdateResourcePriceMsg msg, JoinPoint joinPoint) {
        // Fails with an argument error on an unknown uuid; otherwise the table uuid found here and
        // the request go to a queued chain task.
        String tableUuid = self.findPrice(msg.getUuid()).getTableUuid();
        self.thdf.chainSubmit(new BillingManagerImpl$17(self, msg, new AsyncBackup[0], tableUuid, msg));
    }

    /** Stores the table with its prices, their tags and their gpu and bare-metal offering links. */
    static final void handle_aroundBody40(BillingManagerImpl self, APICreatePriceTableMsg msg, JoinPoint joinPoint) {
        PriceTableVO table = new PriceTableVO();
        table.setUuid(Platform.getUuid());
        table.setName(msg.getName());
        table.setDescription(msg.getDescription());
        List<PriceVO> priceVOS = new ArrayList<>();
        Map<String, List<String>> priceVOSystemTagMap = new HashMap<>();
        List<PricePciDeviceOfferingRefVO> pciRefs = new ArrayList<>();
        List<PriceBareMetal2ChassisOfferingRefVO> bareMetal2Refs = new ArrayList<>();
        // A null price list is treated as empty, giving a table with no prices.
        for (APICreatePriceTableMsg.PriceItem item : msg.getPrices() == null ? new ArrayList<APICreatePriceTableMsg.PriceItem>() : msg.getPrices()) {
            PriceVO vo = new PriceVO();
            // Each price gets its own new uuid, which keys its system tags and its offering links.
            vo.setUuid(Platform.getUuid());
            vo.setResourceName(item.getResourceName());
            vo.setPrice(item.getPrice());
            vo.setResourceUnit(item.getResourceUnit());
            vo.setTimeUnit(item.getTimeUnit());
            // A price with no date starts at the current time in ms.
            vo.setDateInLong(item.getDateInLong() == null ? System.currentTimeMillis() : item.getDateInLong());
            vo.setTableUuid(table.getUuid());
            priceVOS.add(vo);
            priceVOSystemTagMap.put(vo.getUuid(), item.getSystemTags());
            // The gpu name is matched ignoring case; its offering uuid is read from the price's
            // system tags.
            if ("gpu".equalsIgnoreCase(item.getResourceName())) {
                PricePciDeviceOfferingRefVO ref = new PricePciDeviceOfferingRefVO();
                ref.setPriceUuid(vo.getUuid());
                ref.setPciDeviceOfferingUuid(SystemTagUtils.findTagValue(item.getSystemTags(), BillingSystemTags.PRICE_GPU_OFFERING_UUID, BillingSystemTags.PRICE_GPU_OFFERING_UUID_TOKEN));
                pciRefs.add(ref);
            }
            // The bare-metal offering tag is read for every price, whatever its resource name; a
            // link is made only when a value is found.
            String offeringUuid = SystemTagUtils.findTagValue(item.getSystemTags(), BillingSystemTags.PRICE_BAREMETAL2_CHASSIS_OFFERING_UUID, BillingSystemTags.PRICE_BAREMETAL2_CHASSIS_OFFERING_UUID_TOKEN);
            if (offeringUuid != null) {
                PriceBareMetal2ChassisOfferingRefVO ref = new PriceBareMetal2ChassisOfferingRefVO();
                ref.setPriceUuid(vo.getUuid());
                ref.setBareMetal2ChassisOfferingUuid(offeringUuid);
                bareMetal2Refs.add(ref);
            }
        }
        // Table, prices, tag map and gpu links go together to one call that returns the stored
        // table; the bare-metal links are persisted one by one after it returns.
        PriceTableVO stored = new BillingManagerImpl$18(self, table, priceVOS, priceVOSystemTagMap, pciRefs).execute();
        bareMetal2Refs.forEach(self.dbf::persist);
        APICreatePriceTableEvent event = new APICreatePriceTableEvent(msg.getId());
        // The event's inventory is built from the returned table rather than the one made above.
        event.setInventory(PriceTableInventory.valueOf(stored));
        self.bus.publish(event);
    }

    static final void handle_aroundBody42(BillingManagerImpl self, APIAttachPriceTableToAccountMsg msg, JoinPoint joinPoint) {
        // Attaching runs as a queued chain task that receives the request.
        self.thdf.chainSubmit(new BillingManagerImpl$19(self, msg, new AsyncBackup[0], msg));
    }

    static final void handle_aroundBody44(BillingManagerImpl self, APIDetachPriceTableFromAccountMsg msg, JoinPoint joinPoint) {
        // Detaching runs the same way.
        self.thdf.chainSubmit(new BillingManagerImpl$20(self, msg, new AsyncBackup[0], msg));
    }

    /** Bills the account up to now on its old table, then binds it to the new one. */
    static final void handle_aroundBody46(BillingManagerImpl self, APIChangeAccountPriceTableBindingMsg msg, JoinPoint joinPoint) {
        self.bus.send(self.generateAccountBillingMsg(msg.getAccountUuid()), new BillingManagerImpl$21(self, msg, new AsyncBackup[0], new APIChangeAccountPriceTableBindingEvent(msg.getId()), msg));
    }

    static final void handle_aroundBody48(BillingManagerImpl self, APIUpdatePriceTableMsg msg, JoinPoint joinPoint) {
        // Partial update: an unknown uuid fails before any change, and a null name or description
        // keeps the stored value.
        PriceTableVO table = self.dbf.findByUuid(msg.getUuid(), PriceTableVO.class);
        if (table == null) {
            throw new OperationFailureException(Platform.argerr("no price table [uuid:%s]", msg.getUuid()));
        }
        if (msg.getName() != null) {
            table.setName(msg.getName());
        }
        if (msg.getDescription() != null) {
            table.setDescription(msg.getDescription());
        }
        APIUpdatePriceTableEvent event = new APIUpdatePriceTableEvent(msg.getId());
        // The inventory comes from the refreshed row returned by the update.
        event.setInventory(PriceTableInventory.valueOf(self.dbf.updateAndRefresh(table)));
        self.bus.publish(event);
    }

    static final void handle_aroundBody50(BillingManagerImpl self, APIDeletePriceTableMsg msg, JoinPoint joinPoint) {
        // Deleting a table runs as a queued chain task, with its event made here from the request
        // id.
        self.thdf.chainSubmit(new BillingManagerImpl$22(self, msg, new AsyncBackup[0], msg, new APIDeletePriceTableEvent(msg.getId())));
    }

    /** The table the account is bound to; none when it is billed by the default table. */
    static final void handle_aroundBody52(BillingManagerImpl self, APIGetAccountPriceTableRefMsg msg, JoinPoint joinPoint) {
        String tableUuid = Q.New(AccountPriceTableRefVO.class).select(AccountPriceTableRefVO_.tableUuid)
                .eq(AccountPriceTableRefVO_.accountUuid, msg.getAccountUuid()).findValue();
        // No binding row gives no table, and a binding whose table row is missing gives none too;
        // in both cases the reply's inventory is left unset.
        PriceTableVO table = tableUuid == null ? null : self.dbf.findByUuid(tableUuid, PriceTableVO.class);
        APIGetAccountPriceTableRefReply reply = new APIGetAccountPriceTableRefReply();
        if (table != null) {
            reply.setInventory(PriceTableInventory.valueOf(table));
        }
        self.bus.reply(msg, reply);
    }

    /** A request for the account's bills up to now, to the billing service. */
    private GenerateAccountBillingMsg generateAccountBillingMsg(String accountUuid) {
        GenerateAccountBillingMsg gmsg = new GenerateAccountBillingMsg();
        gmsg.setAccountUuid(accountUuid);
        // Routed by the account uuid, so requests for one account share a routing key.
        bus.makeTargetServiceIdByResourceUuid(gmsg, BillingConstants.SERVICE_ID, accountUuid);
        return gmsg;
    }

    private PriceVO findPrice(String uuid) {
        // Shared by the price handlers: an unknown uuid becomes an OperationFailureException with
        // an argument error rather than a null return.
        PriceVO price = dbf.findByUuid(uuid, PriceVO.class);
        if (price == null) {
            throw new OperationFailureException(Platform.argerr("no price [uuid:%s]", uuid));
        }
        return price;
    }

    private List<Spending> calculateSpending(SpendingStruct struct) {
        List<Spending> spendings = new ArrayList<>();
        // One item per registered calculator, in list order, each given the same struct; the list
        // is empty when none are registered.
        for (SpendingCalculator calculator : spendingCalculators) {
            spendings.add(calculator.calculate(struct));
        }
        return spendings;
    }

    private static double total(List<Spending> spendings) {
        double total = 0;
        for (Spending spending : spendings) {
            // Summed as doubles, so totals carry binary rounding: items of 0.1 and 0.2 give
            // 0.30000000000000004.
            total += spending.getSpending();
        }
        return total;
    }

    String getPriceTableSyncThreadName(String tableUuid) {
        // Example: table uuid t1 gives price-table-t1, one name per table.
        return "price-table-" + tableUuid;
    }

    /** Every usage maker records the current state of all its resources, each record on the persist queue. */
    void generateUsageVOForAllResources() {
        for (ResourceUsageMaker maker : usageMakers) {
            // All uuids of the maker's resource entity are selected, with no filter, and the maker
            // turns them into usages.
            List<String> resourceUuids = Q.New(maker.getResourceVOClass()).select(ResourceVO_.uuid).listValues();
            for (Usage usage : maker.make(resourceUuids)) {
                // Each usage is queued as its own chain task, with 10 and the usage handed to it.
                thdf.chainSubmit(new BillingManagerImpl$38(this, null, new AsyncBackup[0], 10, usage));
            }
        }
    }

    synchronized void startBillingTask() {
        // A second call while a run is scheduled does nothing; the interval is read only here, so
        // a changed interval applies after a stop and a new start.
        if (billingTask == null) {
            // Each tick only queues a chain task, so billing runs go through the chain queue
            // rather than on the scheduler thread.
            billingTask = thdf.submitPeriodicTask(() -> thdf.chainSubmit(new BillingManagerImpl$25(this, null)),
                    BillingGlobalConfig.BILLING_INTERVAL.value(Long.class), TimeUnit.SECONDS);
        }
    }

    synchronized void stopBillingTask() {
        if (billingTask != null) {
            // cancel(false) lets a run in progress finish; clearing the field lets
            // startBillingTask schedule again.
            billingTask.cancel(false);
            billingTask = null;
        }
    }

    void truncateResourceUsageVO() {
        // Covers only the bare-metal usage entity; the delete is built from the class's simple
        // name, so it relies on the entity being named after its class.
        truncateTable(BareMetal2UsageVO.class.getSimpleName());
    }

    void truncateResourceUsageHistoryVO() {
        // The same for the bare-metal usage history entity.
        truncateTable(BareMetal2UsageHistoryVO.class.getSimpleName());
    }

    void truncateBillingVO() {
        // The same for the bills.
        truncateTable(BillingVO.class.getSimpleName());
    }

    /** Empties the entity's table in a transaction, through Spring's transaction aspect. */
    @Transactional
    void truncateTable(String tableName) {
        // The transaction advice is applied by hand: the closure carries this and the table name,
        // and the static join point describes truncateTable.
        AnnotationTransactionAspect.aspectOf().ajc$around$org_springframework_transaction_aspectj_AbstractTransactionAspect$1$2a73e96c(
                this, new BillingManagerImpl$AjcClosure55(new Object[]{this, tableName}), truncateTableJoinPoint);
    }

    static final void truncateTable_aroundBody54(BillingManagerImpl self, String tableName) {
        // Bulk delete query that removes every row without loading entities; the name is
        // concatenated into the query, and the callers above pass entity class names.
        self.dbf.getEntityManager().createQuery("delete from " + tableName).executeUpdate();
    }

    /**
     * Deletes the price and its resource row; the price before it (same table and resource) takes
     * back the deleted price's period, unless the deleted price is a cut-off price.
     */
    void deletePriceVO(PriceVO targetPriceVO, boolean isCutoffPrice) {
        PriceVO lastPriceVO = null;
        // For a cut-off price no predecessor is looked up, so nothing takes over its period.
        if (!isCutoffPrice) {
            // Predecessor: the price of the same table and resource with the latest start before
            // the target's. Example: prices starting at 100, 200 and 300; deleting the one at 200,
            // which ends at 300, sets the one at 100 to end at 300, and a target with no end date
            // leaves the predecessor with none.
            lastPriceVO = Q.New(PriceVO.class).eq(PriceVO_.tableUuid, targetPriceVO.getTableUuid())
                    .eq(PriceVO_.resourceName, targetPriceVO.getResourceName())
                    .lt(PriceVO_.dateInLong, targetPriceVO.getDateInLong())
                    .orderBy(PriceVO_.dateInLong, false).find();
            if (lastPriceVO != null) {
                lastPriceVO.setEndDateInLong(targetPriceVO.getEndDateInLong());
            }
        }
        // The target and the predecessor, which is null when none exists or none was looked up, go
        // together to one call.
        new BillingManagerImpl$9(this, targetPriceVO, lastPriceVO).execute();
    }
}
