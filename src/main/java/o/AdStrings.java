package o;

public final class AdStrings {
}
