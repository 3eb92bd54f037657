/*
 * Holds one instrument relation loaded by InstRelationConfig: main, reference and current
 * instrument ids, the FunMain2Ref and FunRef2Main texts, and whether the main instrument is the
 * default. The two function texts stay null when InstRelationConfig finds no matching child
 * element.
 */
package unnamed;

public final class InstRelation
{
    private static String mainPrefix = "Pmain";
    private static String refPrefix = "Pref";
    private static String curPrefix = "Pcur";
    private String mainInst;
    private String refInst;
    private String currInst;
    private String funMain2Ref;
    private String funRef2Main;
    private boolean mainInstDefault;
    public InstRelation()
    {
    
    }
    public String getMainInst()
    {
        return mainInst;
    }
    public void setMainInst(String mainInst)
    {
        this.mainInst = mainInst;
    }
    public String getRefInst()
    {
        return refInst;
    }
    public void setRefInst(String refInst)
    {
        this.refInst = refInst;
    }
    public String getCurrInst()
    {
        return currInst;
    }
    public void setCurrInst(String currInst)
    {
        this.currInst = currInst;
    }
    public String getFunMain2Ref()
    {
        return funMain2Ref;
    }
    public void setFunMain2Ref(String funMain2Ref)
    {
        this.funMain2Ref = funMain2Ref;
    }
    public String getFunRef2Main()
    {
        return funRef2Main;
    }
    public void setFunRef2Main(String funRef2Main)
    {
        this.funRef2Main = funRef2Main;
    }
    public boolean isMainInstDefault()
    {
        return mainInstDefault;
    }
    public void setMainInstDefault(boolean mainInstDefault)
    {
        this.mainInstDefault = mainInstDefault;
    }
    @Override
    public String toString()
    {
        // Writes a dashed divider, then each field on its own CRLF-terminated line, printing null
        // fields as "null" and the boolean last with no line end. For example, main "A" and ref
        // "B" with nothing else set gives the divider, A, B, null, null, null, false.
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("---------------------------\r\n");
        stringbuffer.append(mainInst);
        stringbuffer.append("\r\n");
        stringbuffer.append(refInst);
        stringbuffer.append("\r\n");
        stringbuffer.append(currInst);
        stringbuffer.append("\r\n");
        stringbuffer.append(funMain2Ref);
        stringbuffer.append("\r\n");
        stringbuffer.append(funRef2Main);
        stringbuffer.append("\r\n");
        stringbuffer.append(mainInstDefault);
        return stringbuffer.toString();
    }
}
