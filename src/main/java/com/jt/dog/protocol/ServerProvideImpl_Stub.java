/*
 * Client-side RMI stub that forwards each ServerProvide call through a RemoteRef to a remote
 * object, sending the arguments as an Object array plus a per-method hash. The static initializer
 * resolves the interface Method objects once, loading classes and method names from encoded
 * strings via toCharsForDecode and decodeChars and caching the Class objects in static fields.
 * Every call maps exceptions the same way: runtime and remote exceptions pass through, and other
 * checked ones are wrapped. login also rewrites a shared flag in ProtocolFlags after a successful
 * call, depending on UiFlags.
 */
package com.jt.dog.protocol;

import com.ixnelix.registertoolkit.ui.UiFlags;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ServerProvideImpl_Stub
		extends RemoteStub
		implements ServerProvide, Remote
{
  /**
   * Each reflected Method is set once by the static initializer and is then read by one stub
   * method as the Method argument to RemoteRef.invoke.
   */
  private static Method $method_get_0;
  private static Method $method_login_1;
  private static Method $method_logout_2;
  private static Method $method_put_3;
  private static Method $method_verify_4;
  /**
   * RemoteStub is Serializable, so stubs travel to clients in serialized form; this value fixes
   * the stream version of the class.
   */
  private static final long serialVersionUID = 2L;
  /**
   * These Class caches start null and are filled by the first loadClass for that type; every later
   * lookup in the initializer reuses the cached object.
   */
  static Class clientProvideClass;
  static Class objectClass;
  static Class serverProvideClass;
  static Class stringClass;
  /**
   * Static field initializers and static blocks run in textual order, so these messages are ready
   * before the initializer below can use messages[1].
   */
  private static String[] messages = { decodeChars(toCharsForDecode("")), decodeChars(toCharsForDecode("")) };
  
  /**
   * Any failure here happens during class initialization, so the stub class cannot be used at all
   * if a class or method cannot be resolved.
   */
  static
  {
    try
    {
      Class localClass1;
      // Each type lookup repeats this check-then-load pattern, so a class is loaded at most once
      // even though it is requested many times.
      if (serverProvideClass != null) {
        localClass1 = serverProvideClass;
      } else {
        localClass1 = serverProvideClass = loadClass(decodeChars(toCharsForDecode("f#A\u001fRqbH^_+<^^Lj/C]\u0016V)^G]w\u001c^^Nl(I")));
      }
      String str1 = decodeChars(toCharsForDecode("b)X"));
      Class localClass3;
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      Class localClass2;
      if (stringClass != null) {
        localClass2 = stringClass;
      } else {
        localClass2 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      Class localClass4;
      if (objectClass != null) {
        localClass4 = objectClass;
      } else {
        localClass4 = objectClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016J.FT[q")));
      }
      // The parameter-type array must match the interface method exactly, or getMethod throws
      // NoSuchMethodException; the arrays here give three, five, two, four and two parameters,
      // matching get, login, logout, put and verify below.
      $method_get_0 =  localClass1.getMethod(str1, new Class[] { localClass3, localClass2, localClass4 });
      if (serverProvideClass != null) {
        localClass1 = serverProvideClass;
      } else {
        localClass1 = serverProvideClass = loadClass(decodeChars(toCharsForDecode("f#A\u001fRqbH^_+<^^Lj/C]\u0016V)^G]w\u001c^^Nl(I")));
      }
      str1 = decodeChars(toCharsForDecode("i#KXV"));
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (stringClass != null) {
        localClass2 = stringClass;
      } else {
        localClass2 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (stringClass != null) {
        localClass2 = stringClass;
      } else {
        localClass2 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (stringClass != null) {
        localClass2 = stringClass;
      } else {
        localClass2 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      Class localClass5;
      if (clientProvideClass != null) {
        localClass5 = clientProvideClass;
      } else {
        localClass5 = clientProvideClass = loadClass(decodeChars(toCharsForDecode("f#A\u001fRqbH^_+<^^Lj/C]\u0016F ETVq\u001c^^Nl(I")));
      }
      // localClass2 appears three times because it holds the same cached type for the second,
      // third and fourth parameters.
      $method_login_1 = localClass1.getMethod(str1, new Class[] { localClass3, localClass2, localClass2, localClass2, localClass5 });
      if (serverProvideClass != null) {
        localClass1 = serverProvideClass;
      } else {
        localClass1 = serverProvideClass = loadClass(decodeChars(toCharsForDecode("f#A\u001fRqbH^_+<^^Lj/C]\u0016V)^G]w\u001c^^Nl(I")));
      }
      str1 = decodeChars(toCharsForDecode("i#K^Mq"));
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (stringClass != null) {
        localClass2 = stringClass;
      } else {
        localClass2 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      $method_logout_2 = localClass1.getMethod(str1, new Class[] { localClass3, localClass2 });
      if (serverProvideClass != null) {
        localClass1 = serverProvideClass;
      } else {
        localClass1 = serverProvideClass = loadClass(decodeChars(toCharsForDecode("f#A\u001fRqbH^_+<^^Lj/C]\u0016V)^G]w\u001c^^Nl(I")));
      }
      str1 = decodeChars(toCharsForDecode("u9X"));
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (objectClass != null) {
        localClass4 = objectClass;
      } else {
        localClass4 = objectClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016J.FT[q")));
      }
      if (objectClass != null) {
        localClass4 = objectClass;
      } else {
        localClass4 = objectClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016J.FT[q")));
      }
      $method_put_3 = localClass1.getMethod(str1, new Class[] { localClass3, localClass3, localClass4, localClass4 });
      if (serverProvideClass != null) {
        localClass1 = serverProvideClass;
      } else {
        localClass1 = serverProvideClass = loadClass(decodeChars(toCharsForDecode("f#A\u001fRqbH^_+<^^Lj/C]\u0016V)^G]w\u001c^^Nl(I")));
      }
      str1 = decodeChars(toCharsForDecode("s)^X^|"));
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      if (stringClass != null) {
        localClass3 = stringClass;
      } else {
        localClass3 = stringClass = loadClass(decodeChars(toCharsForDecode("o-ZP\u0016i-BV\u0016V8^XVb")));
      }
      $method_verify_4 = localClass1.getMethod(str1, new Class[] { localClass3, localClass3 });
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      // The checked NoSuchMethodException is turned into an Error because a static initializer
      // cannot throw checked exceptions.
      throw new NoSuchMethodError(messages[1]);
    }
  }
  
  /**
   * The RemoteRef passed in becomes this.ref, which every stub method uses to reach the remote
   * object.
   */
  public ServerProvideImpl_Stub(RemoteRef paramRemoteRef)
  {
    super(paramRemoteRef);
  }
  
  public Object get(String paramString1, String paramString2, Object paramObject)
    throws RemoteException
  {
    try
    {
      // The long is the method hash that the remote side uses to identify which method to
      // dispatch; it must match the hash of this exact signature, or the call fails on the server.
      return this.ref.invoke(this, $method_get_0, new Object[] { paramString1, paramString2, paramObject }, 3250305897617897944L);
    }
    catch (RuntimeException localRuntimeException)
    {
      // Runtime and remote exceptions are rethrown unchanged so callers see them as the interface
      // declares.
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      // Any other checked exception is not allowed by the throws clause, so it is wrapped in
      // UnexpectedException, keeping the cause.
      throw new UnexpectedException(messages[0], localException);
    }
  }
  
  public void login(String paramString1, String paramString2, String paramString3, String paramString4, ClientProvide paramClientProvide)
    throws RemoteException
  {
    // The flag is read before the remote call, so the value written below is based on its state at
    // entry.
    boolean bool = ProtocolFlags.loginFlag;
    try
    {
      this.ref.invoke(this, $method_login_1, new Object[] { paramString1, paramString2, paramString3, paramString4, paramClientProvide }, -1615508014607897792L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException(messages[0], localException);
    }
    // This point is reached only when invoke succeeded; if UiFlags.invertFlag is set, loginFlag is
    // replaced by the negation of the value read on entry, otherwise it is left alone.
    if (UiFlags.invertFlag)
    {
      ProtocolFlags.loginFlag = (!bool);
      return;
    }
    return;
  }
  
  public void logout(String paramString1, String paramString2)
    throws RemoteException
  {
    try
    {
      // logout returns nothing, so the result of invoke is discarded; only the exception mapping
      // matters.
      this.ref.invoke(this, $method_logout_2, new Object[] { paramString1, paramString2 }, 3682914642747697287L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException(messages[0], localException);
    }
  }
  
  public void put(String paramString1, String paramString2, Object paramObject1, Object paramObject2)
    throws RemoteException
  {
    try
    {
      // put passes its four arguments in declaration order, which must match the parameter order
      // resolved for $method_put_3.
      this.ref.invoke(this, $method_put_3, new Object[] { paramString1, paramString2, paramObject1, paramObject2 }, -2832272633777526808L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException(messages[0], localException);
    }
  }
  
  public void verify(String paramString1, String paramString2)
    throws RemoteException
  {
    try
    {
      // verify reports a remote failure only by throwing; a normal return carries no result.
      this.ref.invoke(this, $method_verify_4, new Object[] { paramString1, paramString2 }, -1585942485945172534L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException(messages[0], localException);
    }
  }
  
  /**
   * Wraps Class.forName so that callers in the static initializer need not handle
   * ClassNotFoundException; it surfaces as NoClassDefFoundError with the same message.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  /**
   * Prepares a string for decodeChars: arrays of length zero or of two or more are returned
   * unchanged, and only a one-character array is altered.
   */
  private static char[] toCharsForDecode(String s) {
    char[] cs = s.toCharArray();
    if (cs.length >= 2)
      return cs;
    if (cs.length == 0)
      return cs;
    // The single character is XORed with '8' (56); for example 'A' (65) becomes 'y' (121).
    cs[0] = (char)(cs[0] ^ '8');
    return cs;
  }
  
  /**
   * Decodes in place and returns the result; the input array is overwritten, so callers pass a
   * fresh array from toCharsForDecode.
   */
  private static String decodeChars(char[] cs) {
    int len = cs.length;
    for (int i = 0; i < len; i++) {
      // repeating five-value XOR key
      int key;
      switch (i % 5) {
        case 0:
          key = 5;
          break;
        case 1:
          key = 76;
          break;
        case 2:
          key = 44;
          break;
        case 3:
          key = 49;
          break;
        default:
          key = 56;
          break;
      }
      // Index 7 gives 7 % 5 = 2, so that character is XORed with 44; since XOR is its own inverse,
      // the same key both encodes and decodes.
      cs[i] = (char)(cs[i] ^ key);
    }
    // Interning makes equal decoded strings share one instance, such as the repeated class names
    // loaded in the initializer.
    return new String(cs).intern();
  }
}
