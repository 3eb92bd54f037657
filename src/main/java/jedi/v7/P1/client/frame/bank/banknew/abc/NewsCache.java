/*
 * Keeps one news item per key, records which sources delivered each item, and passes additions,
 * removals and clears on to registered listeners; static helpers also build bank request strings,
 * matching HTML summaries and an attached signature. Incoming items are merged into newsByKey
 * under that map's lock. Each notification then copies the listener set to an array under its lock
 * and calls the listeners from that copy, so no lock is held during callbacks. Source and item
 * events strip source names from items and remove any item left without a source that sourceFilter
 * reports as active. Removal goes through removeNews, which notifies listeners only when the key
 * was present. Only the one-argument constructor sets sourceFilter.
 */
package jedi.v7.P1.client.frame.bank.banknew.abc;

import allone.wrtc.frame.tools.KeyValuePair;

import com.jacob.activeX.ActiveXComponent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jedi.v7.P1.client.frame.bank.banknew.abc.sign.ABCNetSign;
import jedi.v7.P1.client.frame.bank.banknew.abc.sign.SignFailException;
import jedi.v7.P1.client.frame.bank.banknew.abc.sign.SignInitFailException;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.DateTimeUtil;
import jedi.v7.P1.client.news.source.NewsSourceHandler;
import jedi.v7.P1.client.news.source.ItemObserver;
import jedi.v7.P1.client.news.source.NewsListener;
import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.Item;
import jedi.v7.P1.client.news.source.DataSource;
import jedi.v7.P1.client.util.rss.NewsData;

import unnamed.BankPaymentTemplate;

public class NewsCache implements NewsSourceHandler, ItemObserver, NewsListener
{
  /**
   * Maps each news key to the single NewsData kept for it; every access shown here locks on this
   * map, so a check and the put that follows it happen as one step.
   */
  public Map newsByKey;
  /**
   * HashSet of listeners, so registering the same listener twice keeps one entry; notification
   * loops copy it to an array under its own lock before calling anyone.
   */
  public Set listeners;
  /**
   * Decides whether a source or group name counts as active; it stays null after the no-argument
   * constructor.
   */
  public DataSource sourceFilter;
  
  
  public NewsCache()
  {
    newsByKey = new HashMap();
    listeners = new HashSet();
  }

  /**
   * Returns a pair of the attached signature and the name taken from the signer DN. destroy runs
   * in finally, so it is called whether signing succeeds or throws, and any exception is rethrown
   * unchanged.
   */
  public static KeyValuePair sign(String serialNo, String digestXml) throws SignFailException, SignInitFailException{
    try {
      String attachedSign = ABCNetSign.sign(serialNo, digestXml);
      String signerDN = ABCNetSign.fetchSignerDN();
      return new KeyValuePair(attachedSign, extractName(signerDN));
    } catch (Exception e) {
      throw e;
    }finally{
      ABCNetSign.destroy();
    }
  }
  
  /**
   * Returns the text after the first '=' up to the next '.', or to the end if no '.' follows. For
   * example, "CN=abc.x" gives start 3 and end 6, which yields "abc". With no '=', start is -1+1=0
   * and the text is taken from the beginning; null or empty input returns null.
   */
  private static String extractName(String dn){
    String result = null;
    if(dn != null && !dn.isEmpty()){
      int start = dn.indexOf("=") + 1;
      int end = dn.indexOf(".", start);
      result = dn.substring(start, end < 0 ? dn.length() : end); 
    }
    return result;
  }
  
  private static void printSampleName(){
    String name = ".CN=tsertests."; 
    System.out.println(name.substring(name.indexOf("=") + 1, name.indexOf(".")));
    
  }
  
  /**
   * Chooses the JACOB native library, creates the COM signer, adds serialNo and then digestXml as
   * form items, makes the attached signature and reads back the signature and the signer DN.
   */
  private static KeyValuePair signWithJacob(String serialNo, String digestXml){
    String configPath = System.getProperty("user.dir") + File.separator + "config";
    String dllFile32 = "jacob-1.17-M2-x86.dll";
    String dllFile64 = "jacob-1.17-M2-x64.dll";
    String dllPath = configPath + File.separator + "dlllib" + File.separator;
    
    // use the 64-bit JACOB library when either the OS or the JVM reports 64 bits
    String osarch = System.getProperty("os.arch");
    String dmodel = System.getProperty("sun.arch.data.model");
    String dllPathAbs;
    if (osarch != null && osarch.contains("64")) {
        dllPathAbs = dllPath + dllFile64;
    } else if (dmodel != null && dmodel.contains("64")) {
        dllPathAbs = dllPath + dllFile64;
    } else {
        dllPathAbs = dllPath + dllFile32;
    }
    // This is set before the first ActiveXComponent is created because JACOB reads the property
    // when it loads its native library.
    System.setProperty("jacob.dll.path", dllPathAbs);
    //Sign
    ActiveXComponent  netSign = new ActiveXComponent("NetSign.InfoSecNetSign");
    netSign.invoke("addFormItem",serialNo);
    netSign.invoke("addFormItem",digestXml);
    netSign.invoke("makeAttachedSign");

    String attachedSign = netSign.getPropertyAsString("attachedSign");
    String signerDN = netSign.getPropertyAsString("signerDN");
    if(signerDN !=null&& !signerDN.isEmpty() ){
        // Keeps the text between the first '=' and the first '.'; for example, "CN=abc.x" becomes
        // "abc".
        signerDN = signerDN.substring(signerDN.indexOf("=")+1,signerDN.indexOf("."));
    }
    return new KeyValuePair(attachedSign, signerDN);
  }
  
  /**
   * Concatenates [[Tag]]value pairs with no separator between them, using FunctionID 0000. The
   * transaction number is prefixed with osSerial, so osSerial "A1" and trxNo "100" give "A1100"; a
   * null argument is appended as the text "null".
   */
  public static String buildQueryRequest(String merchantNo, String trxNo, String merchantName, String customerName, Date submitDate, String osSerial){
    StringBuilder sb = new StringBuilder();
    sb.append("[[MerchantID]]")
          .append(merchantNo);
    sb.append("[[MerchantTrxNo]]")
            .append(osSerial + trxNo);
    sb.append("[[FunctionID]]")
            .append("0000");
    sb.append("[[MerchantName]]")
            .append(merchantName);
    sb.append("[[CustName]]")
            .append(customerName);
    sb.append("[[_time]]")
            .append(DateTimeUtil.formatDateTime(submitDate));
    
    return sb.toString();
  }
  
  
  /**
   * Builds the human-readable counterpart of buildQueryRequest: one labelled line per field, each
   * ended by "<p><p>". Here trxNo is shown without the osSerial prefix.
   */
  public static String buildQueryHtml(String merchantNo, String trxNo, String merchantName, String customerName, Date submitDate){
    StringBuilder sb = new StringBuilder();
    sb.append("<html><body>");
    
    
    sb.append(BankLang.LANG1076 + "<p><p>");
    sb.append(BankPaymentTemplate.operationLabel)
            .append(BankLang.LANG1077 + "<p><p>");
    sb.append(BankPaymentTemplate.trxNoLabel)
            .append(trxNo).append("<p><p>");
    sb.append(BankPaymentTemplate.merchantIdLabel)
            .append(merchantNo).append("<p><p>");
    
    sb.append(BankPaymentTemplate.merchantNameLabel)
            .append(merchantName).append("<p><p>");
    
    sb.append(BankPaymentTemplate.customerNameLabel)
            .append(customerName).append("<p><p>");
    sb.append(BankPaymentTemplate.queryTimeLabel)
            .append(DateTimeUtil.formatDateTime(submitDate)).append("<p><p>");
    
    
    sb.append("</body></html>");
    return sb.toString();
  }
  
  /**
   * Same layout as buildQueryRequest except for FunctionID 0001.
   */
  public static String buildCancelRequest(String merchantNo, String trxNo, String merchantName, String customerName, Date submitDate, String osSerial){
    StringBuilder sb = new StringBuilder();
    sb.append("[[MerchantID]]")
          .append(merchantNo);
    sb.append("[[MerchantTrxNo]]")
            .append(osSerial + trxNo);
    sb.append("[[FunctionID]]")
            .append("0001");
    sb.append("[[MerchantName]]")
            .append(merchantName);
    sb.append("[[CustName]]")
            .append(customerName);
    sb.append("[[_time]]")
            .append(DateTimeUtil.formatDateTime(submitDate));
    
    return sb.toString();
  }
  
  
  /**
   * Same layout as buildQueryHtml, using the cancel texts and cancelTimeLabel for the time line.
   */
  public static String buildCancelHtml(String merchantNo, String trxNo, String merchantName, String customerName, Date submitDate){
    StringBuilder sb = new StringBuilder();
    sb.append("<html><body>");
    
    
    sb.append(BankLang.LANG1078 + "<p><p>");
    sb.append(BankPaymentTemplate.operationLabel)
            .append(BankLang.LANG1079 + "<p><p>");
    sb.append(BankPaymentTemplate.trxNoLabel)
            .append(trxNo).append("<p><p>");
    sb.append(BankPaymentTemplate.merchantIdLabel)
            .append(merchantNo).append("<p><p>");
    
    sb.append(BankPaymentTemplate.merchantNameLabel)
            .append(merchantName).append("<p><p>");
    
    sb.append(BankPaymentTemplate.customerNameLabel)
            .append(customerName).append("<p><p>");
    sb.append(BankPaymentTemplate.cancelTimeLabel)
            .append(DateTimeUtil.formatDateTime(submitDate)).append("<p><p>");
    
    
    sb.append("</body></html>");
    return sb.toString();
  }
      
      
  /**
   * Uses FunctionID 0026 and has no merchant or customer fields. Both the transaction number and
   * the order number get the osSerial prefix, and the amount goes through formatAmount.
   */
  public static String buildPaymentRequest(String trxNo, double price, String orderId, Date submitDate, String osSerial){
    StringBuilder sb = new StringBuilder();
    sb.append("[[MerchantTrxNo]]")
            .append(osSerial + trxNo);
    sb.append("[[FunctionID]]")
            .append("0026");
    sb.append("[[PayAmount]]")
            .append(formatAmount(price));
    sb.append("[[OrderNo]]")
            .append(osSerial + orderId);
    sb.append("[[_time]]")
            .append(DateTimeUtil.formatDateTime(submitDate));
    
    return sb.toString();
  }
  
  /**
   * The display summary for a payment shows the amount formatted exactly as in buildPaymentRequest
   * and shows the order and transaction numbers without the prefix.
   */
  public static String buildPaymentHtml(String trxNo, double price, String orderId, Date submitDate){
    StringBuilder sb = new StringBuilder();
    sb.append("<html><body>");
    
    
    sb.append(BankLang.LANG1080 + "<p><p>");
    sb.append(BankPaymentTemplate.operationLabel)
            .append(BankLang.LANG1081 + "<p><p>");
    sb.append(BankPaymentTemplate.trxNoLabel)
            .append(trxNo).append("<p><p>");
    sb.append(BankPaymentTemplate.payAmountLabel)
            .append(formatAmount(price)).append("<p><p>");
    
    sb.append(BankPaymentTemplate.orderNoLabel)
            .append(orderId).append("<p><p>");
    
    sb.append(BankPaymentTemplate.paymentTimeLabel)
            .append(DateTimeUtil.formatDateTime(submitDate)).append("<p><p>");
    
    
    sb.append("</body></html>");
    return sb.toString();
  }
  
  /**
   * Always two decimals and no grouping, e.g. 3.5 gives "3.50" and 1234.5 gives "1234.50".
   * DecimalFormat rounds half-even, so 0.125 gives "0.12", and the decimal separator follows the
   * default locale.
   */
  public static String formatAmount(double amount) {
      DecimalFormat df = new DecimalFormat("0.00");
      return df.format(amount);
  }
  
 
  
  public void addListener(NewsListener bl)
  {
   
    synchronized(listeners){
    
      listeners.add(bl);
    }
  }
  
  public void removeListener(NewsListener bl)
  {
    listeners.remove(bl);
  }
  
  /**
   * Returns a new list, so callers can iterate while the map changes; the NewsData objects in it
   * are the cached instances themselves.
   */
  public List getAllNews()
  {
    synchronized(newsByKey){
      return new ArrayList(newsByKey.values());
    }
  }

  /**
   * Returns the raw list from getAllNews as a typed list without checking its elements.
   */
  public List<NewsData> getNewsList()
  {
    return getAllNews();
  }

  public void addNewsReceiver(NewsListener receiver)
  {
    addListener(receiver);
  }
  
  /**
   * Empties the cache and then calls clear() on each listener; no per-key newsRemoved events are
   * sent.
   */
  @Override
  public void clear(){
    
    synchronized(newsByKey){
      
      newsByKey.clear();
    }
        
    NewsListener[] listeners1;
    
    synchronized(listeners){
      
      listeners1 = (NewsListener[])listeners.toArray(new NewsListener[0]);
    }
    
    for (NewsListener newsListener : listeners1) {
      
      newsListener.clear();
    }
  }

  public NewsCache(DataSource sourceFilter)
  {
    this.sourceFilter = sourceFilter;
    newsByKey = new HashMap();
    listeners = new HashSet();
  }

 
  
  /**
   * The snapshot means a listener added or removed during a callback does not change the current
   * round.
   */
  private void notifyNewsReceived(NewsData news)
  {
    NewsListener [] listeners1;
    synchronized(listeners){
      listeners1 = (NewsListener [])listeners.toArray(new NewsListener[0]);
    }
    for(NewsListener listener: listeners1){
      listener.receiveNews(news);
    }
  }
  
  public final void notifyNewsRemoved(String key)
  {
    
    NewsListener [] listeners1;
    synchronized(listeners){
      listeners1 = (NewsListener [])listeners.toArray(new NewsListener[0]);
    }
    for(NewsListener listener: listeners1){
      listener.newsRemoved(key);
    }
  }
  
  /**
   * Merges a batch one item at a time, locking per item, so other threads may interleave. When a
   * key is already cached, the source is added to the stored instance and the incoming object is
   * dropped. Listeners still receive the original array, duplicates included.
   */
  @Override
  public void receiveNews(NewsData[] data,String source){
    
    for (NewsData news : data) {
      
      synchronized(newsByKey){
        
        if (newsByKey.containsKey(news.getKey())) {

          NewsData currentNews = (NewsData) newsByKey.get(news.getKey());
          currentNews.addSource(source);
        } else {
          
          news.addSource(source);
          newsByKey.put(news.getKey(), news);

        }
      }
    }
    
    
    
    NewsListener [] listeners1;
    synchronized(listeners){
      listeners1 = (NewsListener [])listeners.toArray(new NewsListener[0]);
    }
    for(NewsListener listener: listeners1){
      
      listener.receiveNews(data,source);
    }

  }
  
  private void notifyNewsBatch(NewsData[] data,String source)
  {
   
    
    NewsListener [] listeners1;
    synchronized(listeners){
      listeners1 = (NewsListener [])listeners.toArray(new NewsListener[0]);
    }
    for(NewsListener listener: listeners1){
      listener.receiveNews(data,source);
    }
  }
  
  /**
   * The first object stored for a key wins. A duplicate is ignored without notifying anyone and
   * without recording a source, and the method returns true in both cases.
   */
  @Override
  public boolean receiveNews(NewsData data)
  {
    
    synchronized(newsByKey)
    {
      if (newsByKey.containsKey(data.getKey())) {

        return true;
      } else {
        newsByKey.put(data.getKey(), data);
      }
    }

    notifyNewsReceived(data);
    return true;
  }
  
  /**
   * Returns null when the key is not cached.
   */
  public NewsData getNews(String key){
    
    synchronized(newsByKey){
      
      return (NewsData)newsByKey.get(key);
    }
  }
  
  /**
   * A null or empty source returns every item; otherwise only items whose isFromSource matches are
   * returned. The capacity of 500 is only the starting size.
   */
  public List getNewsBySource(String source){
    
    if(source == null || source.length() == 0){
      return getAllNews();
    }
    
    ArrayList al = new ArrayList(500);
    synchronized(newsByKey){
      
      for (Iterator it = newsByKey.entrySet().iterator(); it.hasNext();) {
        
        Map.Entry entry = (Map.Entry) it.next();
        if(((NewsData)entry.getValue()).isFromSource(source)){
          
          al.add((NewsData)entry.getValue());
        }
      }
    
    }
    
    return al;
  }
  
  /**
   * Strips the source from the items rather than forwarding clear(source) to listeners; listeners
   * hear only about the items that get removed.
   */
  @Override
  public void clear(String source){
    
    removeSourceFromAll(source);
  }
  
  private void notifySourceCleared(String source){
    
    NewsListener [] listeners1;
    synchronized(listeners){
      listeners1 = (NewsListener [])listeners.toArray(new NewsListener[0]);
    }
    for(NewsListener listener: listeners1){
      listener.clear(source);
    }
      
  }
  
  /**
   * Tells listeners to clear without emptying the cache itself.
   */
  public final void notifyAllCleared(){
    
    NewsListener [] listeners1;
    synchronized(listeners){
      listeners1 = (NewsListener [])listeners.toArray(new NewsListener[0]);
    }
    for(NewsListener listener: listeners1){
      listener.clear();
    }
    
  }
  
  
  @Override
  public void onSourceAdded(NewsSource source)
  {
    
  }

  
  /**
   * Strips the updated source from every item whether or not it is still active.
   */
  @Override
  public void onSourceUpdated(NewsSource source)
  {
    removeSourceFromAll(source.getName());
  }

  
  /**
   * A source that sourceFilter still reports as active keeps its items.
   */
  @Override
  public void onSourceRemoved(NewsSource source)
  {
    if(sourceFilter.isActive(source.getName())){
      return;
    }
    removeSourceFromAll(source.getName());
  }
  
  /**
   * Loops over a copy, so removing entries from the map during the loop does not disturb it. An
   * item left with no active source goes through newsRemoved, which notifies listeners.
   */
  public final void removeSourceFromAll(String source){
    
    for (Iterator it = getAllNews().iterator(); it.hasNext();) {
      
      NewsData news = (NewsData)it.next();
      news.removeSource(source);
      if(!hasActiveSource(news)){
        
        newsRemoved(news.getKey());
      }
    }
  }

  
  /**
   * An item with no sources counts as inactive. For example, sources ["a","b"] with only "b"
   * active returns true as soon as "b" is checked.
   */
  private boolean hasActiveSource(NewsData news){
    
    String []  sources = news.getAllSource();
    if(sources.length == 0){
      return false;
    }
    
    for (String source : sources) {
      
      if(sourceFilter.isActive(source)){
        return true;
      }
    }
    return false;
  }
  
  
  @Override
  public void onGroupAdded(String groupName)
  {
    
  }

  
  /**
   * The group name is treated as a source name when stripping items.
   */
  @Override
  public void onGroupRemoved(String groupName)
  {
    if(sourceFilter.isActive(groupName)){
      return;
    }
    removeSourceFromAll(groupName);
  }

  
  /**
   * The end of the item stream clears the whole cache and all listeners.
   */
  @Override
  public void onItemEnd()
  {
    clear();
  }

  
  @Override
  public void onGroupUpdated(String groupName)
  {
    
    
  }

  
  @Override
  public void onItemChanged(Item item)
  {
    cleanInactiveSources();
  }
  
  /**
   * The source array is read once per item, so removing sources inside the loop does not shift it.
   * For example, with sources ["a","b"] where "a" is inactive and "b" is active, "a" is removed
   * and the item stays. A repeated newsRemoved call for a key already gone returns false and sends
   * no notification.
   */
  public final void cleanInactiveSources()
  {
    for (Iterator it = getAllNews().iterator(); it.hasNext();) {
      
      NewsData news = (NewsData)it.next();
      String [] sources = news.getAllSource();
      int count = sources.length;

      for (int i = 0; i < count; i++) {
        
        String source = sources[i];

        if (!sourceFilter.isActive(source)) {
          news.removeSource(source);
        }
        
        
        if(!hasActiveSource(news)){
        
          newsRemoved(news.getKey());
        }
      }
      
    }
  }

  
  @Override
  public void onItemAssigned(String itemName,String groupName)
  {
    
  }

  
  /**
   * An item removed from a still-active source leaves the cache untouched.
   */
  @Override
  public void onSourceItemRemoved(NewsSource source,Item item)
  {
    if(sourceFilter.isActive(source.getName())){
      return;
    }
    removeSourceFromAll(source.getName());
  }

  
  @Override
  public void onItemsReloaded()
  {
    cleanInactiveSources();
  }

  
  @Override
  public void onItemsRefreshed()
  {
    cleanInactiveSources();
  }
  
  /**
   * Removes the key under the map lock, then notifies listeners outside it only if an entry
   * existed; the return value tells whether anything was removed.
   */
  public final boolean removeNews(String key){
    
    Object obj;
    synchronized(newsByKey){
      obj = newsByKey.remove(key); 
    }
    
    if (obj != null) {

      NewsListener[] listeners1;
      synchronized (listeners) {
        
        listeners1 = (NewsListener[]) listeners.toArray(new NewsListener[0]);
      }
      for (NewsListener listener : listeners1) {
        listener.newsRemoved(key);
      }
      
      return true;
    }else{
      
      return false;
    }
  }
  
  /**
   * Removal reported by another component is handled the same way as a local removal.
   */
  @Override 
  public boolean newsRemoved(String key){
    
    return removeNews(key);
  }
}
