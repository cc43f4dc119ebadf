package o;

public final class TabEntry implements ResultCallback {
    public final String title;
    public final int position;
    public final TabCallbacks.Listener listener;
    public final TabHost owner;

    @Override
    public final void onResult(Object tab) {
        TabHost owner = this.owner;
        TabList.Tab selected = (TabList.Tab) tab;
        TabList tabList = owner.tabList;
    }

    public TabEntry(TabHost owner, String title, int position,
                    TabCallbacks.Listener listener) {
        this.owner = owner;
        this.title = title;
        this.position = position;
        this.listener = listener;
    }
}
