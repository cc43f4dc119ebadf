/*
 * BaseHandler subclass that adds nothing beyond a public no-argument constructor.
 */
package o;

class DefaultHandler extends BaseHandler
{
    public DefaultHandler() {}
}
