/*
 * Computes a CFD trade's floating profit, its occupied margins for the open, two margin call and
 * liquidation levels, and its close commission in account currency, and writes each onto the
 * trade. fixTrade does this from a given price snapshot, while refreshTrade first builds that
 * snapshot from the registry with group and account spreads. Margin percentages come from the
 * instrument, then the account group's config, then the instrument account config, and each later
 * level overrides the earlier ones. allocateMarginOccupied scales the margins when
 * isWithinMarginEx finds the open day on or before the due date. The hasBeenFixed flag records
 * whether the whole pass succeeded.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.CurrencyPair;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;
import jedi.v7.trade.service.doc.instrument.Spread;

public final class MarginCalculator
{
  public static void fixTrade(TTrade4CFD trade, PriceSnapshot priceSnapshot)
  {
    // A snapshot for another instrument cannot price this trade, so the trade is marked unfixed
    // and nothing else is written.
    if (!trade.getInstrument().equals(priceSnapshot.getInstrumentCode()))
    {
      trade.set_hasBeenFixed(false);
      return;
    }

    // These lookups sit outside the try below, so if one of them fails, fixTrade throws before any
    // field of the trade is set.
    Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(
        trade.getInstrument());

    Long accountId = new Long(trade.getAccount());

    //***************************************
    //First , calculate the floating profit(Loss)
    //***************************************

    double floatPL = priceSnapshot.calcFloatingProfit(trade.getLots()
                                                      * instrument.getAmountPerLot(),
                                                      trade.getOpenPrice(),
                                                      trade.getBuySell());
    
    // The quantity passed for profit is lots times amount per lot, so 2 lots of 100000 give 200000
    // units. A delivery trade keeps only a loss: a floating gain of 500 becomes 0, while a loss of
    // -300 stays -300.
    if(trade.getIsDelivery() == 1)//如果是交割单
    {
      floatPL = Math.min(0,floatPL);//交割单只计亏损,不计盈利
    }

    // These instrument defaults may be replaced below, first by group settings and then by account
    // settings.
    double openPer = instrument.getOpenMarginPercentage();
    double cl1Per = instrument.getMarginCall1Percentage();
    double cl2Per = instrument.getMarginCall2Percentage();
    double cilPer = instrument.getLiquidationMarginPercentage();

    
    
    //***************************************
    //Second , calculate the Occupied Margin.
    //***************************************
    
    //先看看商品组一级是不是覆盖了相关比例.
    InstrumentsAccountCfg instrumentAccountCfg = InstrumentRegistry.getInstance().
                                                      getAccountCfg(accountId,
                                                                    trade.getInstrument());     
    
    InstrumentsGroupCfg instrumentGroupCfg = null; 
    
    // The group name comes from the trade's account; a null group config leaves the instrument
    // values in place.
    if ((instrumentGroupCfg = 
              (InstrumentRegistry.getInstance().getGroupCfg( 
                      AccountCache.getInstance().getAccountStore(accountId)
                          .getGroupName(),trade.getInstrument())))!=null)
    {
       // Only a value of zero or more replaces the current one, so -1 or any other negative entry
       // means inherit.
       if(instrumentGroupCfg.getOpenMarginPercentage() >=0 &&
          instrumentGroupCfg.getOpenMarginPercentage() != -1)
         openPer = instrumentGroupCfg.getOpenMarginPercentage();
       
       if(instrumentGroupCfg.getMarginCall1Percentage()>=0 &&
          instrumentGroupCfg.getMarginCall1Percentage() != -1)
         cl1Per = instrumentGroupCfg.getMarginCall1Percentage();
       
       if( instrumentGroupCfg.getMarginCall2Percentage()>=0 &&
           instrumentGroupCfg.getMarginCall2Percentage() != -1)
         cl2Per = instrumentGroupCfg.getMarginCall2Percentage();
       
       if( instrumentGroupCfg.getLiquidationMarginPercentage()>=0 && 
           instrumentGroupCfg.getLiquidationMarginPercentage() != -1)
         cilPer = instrumentGroupCfg.getLiquidationMarginPercentage();     
    }
    
    //在看看商品帐户一级是不是覆盖了相关比例.
    if(instrumentAccountCfg !=null)
    {
      // The account level is applied after the group level, so where both set a percentage the
      // account value wins.
      if(instrumentAccountCfg.getOpenMarginPercentage()>=0 && 
          instrumentAccountCfg.getOpenMarginPercentage() != -1)
        openPer = instrumentAccountCfg.getOpenMarginPercentage();
      
      if( instrumentAccountCfg.getMarginCall1Percentage()>=0 && 
          instrumentAccountCfg.getMarginCall1Percentage() != -1)
        cl1Per = instrumentAccountCfg.getMarginCall1Percentage();
      
      if( instrumentAccountCfg.getMarginCall2Percentage() >=0 && 
          instrumentAccountCfg.getMarginCall2Percentage() != -1)
        cl2Per = instrumentAccountCfg.getMarginCall2Percentage();
      
      if( instrumentAccountCfg.getLiquidationMarginPercentage()>=0 && 
          instrumentAccountCfg.getLiquidationMarginPercentage() != -1)
        cilPer = instrumentAccountCfg.getLiquidationMarginPercentage();  
    }
    
    //按系统保证金类型取价格: 1 -- 开仓价, 0 -- 当前买卖价
    double currentPrice = 0.0d;

    // With margin type 0, buySell 1 takes the ask with spread and any other value takes the bid.
    // Any margin type other than 0 or 1 falls back to the ask with spread.
    if (TradeConfigManager.getInstance().getSystemConfig().getMarginType() == 1)
    {
      currentPrice = trade.getOpenPrice();
    }
    else if (TradeConfigManager.getInstance().getSystemConfig().getMarginType() == 0)
    {
      if (trade.getBuySell() == 1)
      {
        currentPrice = priceSnapshot.getAskWithSpread();
      }
      else
      {
        currentPrice = priceSnapshot.getBid();
      }
    }   
    else
    {
      currentPrice = priceSnapshot.getAskWithSpread();
    }


    double lock4OpenTrade = 0.0;
    double lock4MarginCall1 = 0.0;
    double lock4MarginCall2 = 0.0;
    double lock4Liquidation = 0.0;

    // For example, 2 lots × 100000 per lot × 1.25 gives a contract value of 250000.
    double contractValue = trade.getLots() * instrument.getAmountPerLot() *
        currentPrice;

    //按规格算
    if (instrument.getMarginType() == 0)
    {
      // Instrument margin type 0 takes each percentage of the contract value, so 250000 × 0.01
      // gives 2500 of open margin. Type 1 below treats each percentage as an amount per lot, and
      // any other type leaves all four margins at zero.
      lock4OpenTrade = contractValue * openPer;
      lock4MarginCall1 = contractValue * cl1Per;
      lock4MarginCall2 = contractValue * cl2Per;
      lock4Liquidation = contractValue * cilPer;
    }
    else if (instrument.getMarginType() == 1)
    {
      lock4OpenTrade = trade.getLots() * openPer;
      lock4MarginCall1 = trade.getLots() * cl1Per;
      lock4MarginCall2 = trade.getLots() * cl2Per;
      lock4Liquidation = trade.getLots() * cilPer;
    }

    // Floating profit and margins are stored before the commission step, so they stay set even if
    // that step fails and the trade is marked unfixed.
    trade.set_floatPL(floatPL);
    
    allocateMarginOccupied(trade, lock4OpenTrade, lock4MarginCall1, lock4MarginCall2, lock4Liquidation);
    
    
    //***************************************
    //Third,calculate the close commission                  
    //***************************************

    try
    {
      
      PriceSnapshot ps = priceSnapshot;

      TTrade4CFD oCache = trade;

      double lots = trade.getLots();
      Instrument instr = InstrumentRegistry.getInstance().getInstrument3(
          oCache.getInstrument());

      // get the info.
      double minCommission = 0.0;
      double closeCommission4Group = 0.0;
      double closeCommission4Account = 0.0;
      // The commission is first reckoned in the instrument's currency; style 0 replaces it with
      // the system batch currency.
      String currencyName = instr.getCurrencyName();

      // The account store supplies the group name and the basic currency that the total is
      // converted into.
      AccountStore account = AccountCache.getInstance().getAccountStore(
          new Long(oCache.getAccount()));
    
      
      //现在检查帐户一级是不是覆盖了手续费. 首先找到商品帐号

      InstrumentsGroupCfg groupIns = InstrumentRegistry.getInstance().
                                          getGroupCfg(account.getGroupName(),
                                                      oCache.getInstrument());

    
      InstrumentsAccountCfg accountIns = InstrumentRegistry.getInstance().
                                          getAccountCfg(new Long(oCache.
          getAccount()),
          oCache.getInstrument());
        
      
      // Style 1 charges a rate on the negated contract value. getPrice gets 0 when buySell is 1
      // and 1 otherwise.
      if (instr.getCommCaculateStyle() == 1)
      {
        double contract = -1.0 * lots * instr.getAmountPerLot() *
            ps.getPrice( (oCache.getBuySell() == 1
                         ? 0 : 1));

        // Math.min of two negatives picks the larger charge, so the minimum acts as a floor: a
        // contract of -250000 at rate 0.0001 gives -25, and a minimum of 30 makes it -30.
        minCommission = Math.min( -instr.getMinimumCommision4PerCalulate(),
                                 contract * instr.getCloseCommision());
        
        // Group and account add-on rates are charged on top of the base, here without the minimum
        // floor.
        if (groupIns!= null)
          closeCommission4Group = contract*
                                   groupIns.
                                   getCloseCommision2Add();
        
        if (accountIns!= null)
          closeCommission4Account = contract*accountIns
                                    .getCloseCommision2Add();  
      }
      else if (instr.getCommCaculateStyle() == 0)
      {
        currencyName = TradeConfigManager.getInstance().getSystemConfig().getBatchCurrency();
        // Style 0 charges a flat amount per lot, so 3 lots at 7 give -21.
        minCommission = -lots * instr.getCloseCommision();
        
        if(groupIns !=null)
          closeCommission4Group = -lots * 
                                 groupIns.getCloseCommision2Add();
        
        
        if(accountIns != null)
          closeCommission4Account = -lots * accountIns
                                             .getCloseCommision2Add();
      }
      else if (instr.getCommCaculateStyle() == 2)
      {
        // Style 2 scales the rate by the instrument's digits: 1 lot of 100000 at rate 2 with 4
        // digits gives -100000 × 2 × 0.0001 = -20.
        minCommission = -lots * instr.getAmountPerLot() *
            instr.getCloseCommision()
            * Math.pow(10, -instr.getDigits());
        
        if(groupIns!=null)
          closeCommission4Group = -lots * instr.getAmountPerLot() *
                                groupIns.getCloseCommision2Add()
                                * Math.pow(10, -instr.getDigits());
          
        if(accountIns!=null)
          closeCommission4Account = -lots * instr.getAmountPerLot() *
                                      accountIns.getCloseCommision2Add()
                                      * Math.pow(10, -instr.getDigits());
          
      }
      
      // Any other style leaves all three parts at zero. The sum of the base, group and account
      // parts is converted from the commission currency into the account's basic currency.
      CurrencyPair cp = InstrumentRegistry.getInstance()
          .getCurrencyPair(
              currencyName ,
              account.getBasicCurrency());
          
      double closeCommission = cp.convert(closeCommission4Account + 
                                      closeCommission4Group + minCommission, new Long(oCache.getAccount()));          
        
      trade.set_closeCommissionInAccountCurrency( closeCommission );
      

    }
    catch (Exception ex)
    {
      // Any failure in the commission step, including a null lookup, is logged and leaves the
      // trade marked unfixed.
      ex.printStackTrace();
      trade.set_hasBeenFixed(false);
      return;
    }
  
    // Reached only when every step has succeeded.
    trade.set_hasBeenFixed(true);
  }  
  
  //如果打开了增长因子,按调整因子放大占用保证金.
  private static void allocateMarginOccupied(TTrade4CFD trade , double lock4OpenTrade,double lock4MarginCall1,
      double lock4MarginCall2,double lock4Liquidation )
  {
    //是否打开了增长因子
    boolean isWithinMarginEx = isWithinMarginEx(trade.getOpenTradeDay());
    
    // Without the growth factor the margins pass through unchanged. With it they are multiplied by
    // 1 plus the configured rate, so a rate of 0.2 gives a factor of 1.2 and turns 2500 into 3000.
    double adjuster = 1.0;
    
    //如果打开了
    if( isWithinMarginEx == true )
    {
      adjuster = 1+TradeConfigManager.getInstance().getSystemConfig().
                    getMarginEXPrec(); 
    }
    
    //如果是打开增长因子了..那么就使用调整因子,如果没有打开,那么使用原来的数字.
    trade.set_marginOccupied4Liquidation(adjuster*lock4Liquidation);
    trade.set_marginOccupied4MarginCall1(adjuster*lock4MarginCall1);
    trade.set_marginOccupied4MarginCall2(adjuster*lock4MarginCall2);
    trade.set_marginOccupied4OpenTrade(adjuster*lock4OpenTrade);
  }

  
  /**
   * 刷新某一个交易的锁仓数据及浮盈浮亏
   * @param trade TTrade4CFD
   */
  public static void refreshTrade( TTrade4CFD trade )
  {
    Spread groupSpread;
    PriceSnapshot ps;
    
    try{
      // The instrument's snapshot builder supplies the current prices and the spreads for the
      // account's group and for the account itself. Both spreads are set on the snapshot before
      // fixTrade prices the trade.
      PriceSnapshotBuilder psb = InstrumentRegistry.getInstance()
      .getCurrency(trade.getInstrument());
      
      Long accountId = new Long( trade.getAccount());
      
      groupSpread = psb
      .getGroupSpread(AccountCache.getInstance().getGroupByAccount(accountId).getGroupConfig()
          .getGroupName());
    
      ps = psb.buildSnapshot();
      
      ps.setGroupSpread(groupSpread);

      ps.setAccountSpread(psb.getAccountSpread(new Long(trade.getAccount())));
      
      // Any exception here, such as a missing builder or group, is swallowed, and the trade's
      // fields stay as they were.
      MarginCalculator.fixTrade(trade, ps);
      
    }catch (Exception ex)
    {//如果没有可用的
    }
  }
  
  //计算平仓佣金
  private static double calculateCommission( TTrade4CFD trade , PriceSnapshot ps )
  {
    // Repeats the commission step of fixTrade but returns the result instead of storing it. Unlike
    // that step, style 1 also floors the group and account add-ons with the minimum, and
    // exceptions go to the caller.
    TTrade4CFD oCache = trade;

    double lots = trade.getLots();
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(
        oCache.getInstrument());

    // get the info.
    double minCommission = 0.0;
    double closeCommission4Group = 0.0;
    double closeCommission4Account = 0.0;
    String currencyName = instr.getCurrencyName();

    AccountStore account = AccountCache.getInstance().getAccountStore(
        new Long(oCache.getAccount()));
    
        
    //现在检查帐户一级是不是覆盖了手续费. 首先找到商品帐号

    InstrumentsGroupCfg groupIns = InstrumentRegistry.getInstance().
                                        getGroupCfg(account.getGroupName(),
                                                    oCache.getInstrument());

  
    InstrumentsAccountCfg accountIns = InstrumentRegistry.getInstance().
                                        getAccountCfg(new Long(oCache.
        getAccount()),
        oCache.getInstrument());
      
    
    if (instr.getCommCaculateStyle() == 1)
    {
      double contract = -1.0 * lots * instr.getAmountPerLot() *
          ps.getPrice( (oCache.getBuySell() == 1
                       ? 0 : 1));

      minCommission = Math.min( -instr.getMinimumCommision4PerCalulate(),
                               contract * instr.getCloseCommision());
      
      // Each add-on is floored on its own, so with a minimum of 30 the base and both add-ons each
      // come to at least -30, making at least -90 in total.
      if (groupIns!= null)
        closeCommission4Group = Math.min(-instr.getMinimumCommision4PerCalulate(),
                                 contract*
                                 groupIns.
                                 getCloseCommision2Add());
      
      if (accountIns!= null)
        closeCommission4Account = Math.min(-instr.getMinimumCommision4PerCalulate(),
                                  contract*accountIns
                                  .getCloseCommision2Add());  
    }
    else if (instr.getCommCaculateStyle() == 0)
    {
      currencyName = TradeConfigManager.getInstance().getSystemConfig().getBatchCurrency();
      minCommission = -lots * instr.getCloseCommision();
      
      if(groupIns !=null)
        closeCommission4Group = -lots * 
                               groupIns.getCloseCommision2Add();
      
      
      if(accountIns != null)
        closeCommission4Account = -lots * accountIns
                                           .getCloseCommision2Add();
    }
    else if (instr.getCommCaculateStyle() == 2)
    {
      minCommission = -lots * instr.getAmountPerLot() *
          instr.getCloseCommision()
          * Math.pow(10, -instr.getDigits());
      
      if(groupIns!=null)
        closeCommission4Group = -lots * instr.getAmountPerLot() *
                              groupIns.getCloseCommision2Add()
                              * Math.pow(10, -instr.getDigits());
        
      if(accountIns!=null)
        closeCommission4Account = -lots * instr.getAmountPerLot() *
                                    accountIns.getCloseCommision2Add()
                                    * Math.pow(10, -instr.getDigits());
        
    }
    
    CurrencyPair cp = InstrumentRegistry.getInstance()
        .getCurrencyPair(
            currencyName ,
            account.getBasicCurrency());
        
    return cp.convert(closeCommission4Account + 
                                    closeCommission4Group + minCommission, new Long(oCache.getAccount()));          
    
  }
  
  private static boolean isWithinMarginEx( String execDay )
  {
    // The growth factor applies only when a positive due-day count, a rate above 1E-6 and a
    // non-null due date are all configured.
    if(TradeConfigManager.getInstance().getSystemConfig().getMarginEXDueDay() <= 0)
      return false;
    
    if( TradeConfigManager.getInstance().getSystemConfig().getMarginEXPrec() <= 1E-6 )//如果是负数或者是0,表示不需要做任何调整.
        return false;   
    
    // The open day and due date are compared as strings, so both must use the same fixed-width
    // date layout for string order to match date order. An open day equal to the due date still
    // qualifies, and a null open day throws at compareTo.
    String openExDay,//商品开盘日
           dueExDay;  //截止日
    
    //找出: 1 开盘日   2 截止日
    openExDay = execDay;
    
    if( (dueExDay = 
          TradeConfigManager.getInstance().getMarginExDueDate() )
                    == null )
      return false;
    
    //获得比较的日期
    String compareDay = openExDay;
    
    //比较:开盘日在截止日之前或者相等,则可以增加占用保证金,调整比例
    if( compareDay.compareTo(dueExDay) > 0 )//超过
      return false;

    return true;
  }
  
}
